/*
 * Shows the invite-friends screen: it asks FriendModel to load the invite info, and each time that
 * info emits, the screen fills the explanation and rule text from HTML and loads the QR image. It
 * also sets up a looping, muted-touch video player and replaces the list of invited users. The
 * model's isRequest LiveData shows or hides a progress dialog. Tapping either the share button or
 * the QR image sends the QR address as the "url" extra to QrCodeShareActivity. Video playback
 * follows the lifecycle: it starts on resume, pauses on pause, and on destroy every player is
 * released and the cache is cleared.
 */
package com.jallerex.kelianmeng.user.share

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.jallerex.kelianmeng.YdActivity
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.ActivityFriendsInviteBinding
import com.jallerex.kelianmeng.databinding.ItemFriendInviteBinding
import com.jallerex.kelianmeng.utils.KlmUtils
import com.jallerex.loginlibrary.bean.UserBean
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.view.SuccinctProgress

class FriendInviteActivity : YdActivity<FriendModel, ActivityFriendsInviteBinding>() {
    /**
     * Created in initView; later calls go through ?. so they are skipped while it is still null.
     */
    private var adapter: MyAdapter? = null

    override fun get_binding(): ActivityFriendsInviteBinding {
        return ActivityFriendsInviteBinding.inflate(layoutInflater)
    }

    override fun initView() {
        adapter = MyAdapter()
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
    }

    override fun onClick() {
        binding.back.setOnClickListener { finish() }
        binding.tvShare.setOnClickListener {
            val bundle = Bundle()
            // If the info has not arrived or has no image, the "url" extra is null.
            bundle.putString("url", model.info.value?.image?.let { qrUrl(it) })
            toActivity(QrCodeShareActivity::class.java, bundle)
        }
        binding.ivQrCode.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("url", model.info.value?.image?.let { qrUrl(it) })
            toActivity(QrCodeShareActivity::class.java, bundle)
        }
    }

    /** The QR image address as shown, with http:// put in front of one that has no scheme. */
    private fun qrUrl(image: String?): String = if (image?.contains("http") == true) image else "http://$image"

    override fun initData() {
        // The dialog is shown only if one is not already up, so repeated true values do not stack
        // dialogs.
        model.isRequest.observe(this) { b -> if (b) { if (!SuccinctProgress.isShowing()) SuccinctProgress.showSuccinctProgress(this@FriendInviteActivity, "") } else SuccinctProgress.dismiss() }
        model.info.observe(this) { bean: FriendInviteEntity.DataBean ->
            binding.tvExplain.text = Html.fromHtml(bean.introduce)
            // Html.fromHtml turns the server's markup into styled text rather than showing the raw
            // tags.
            binding.tvRule.text = Html.fromHtml(bean.content)
            GlideUtils.setValue(this@FriendInviteActivity, qrUrl(bean.image), binding.ivQrCode)

            //视频初始化
            val gsyVideoOption = GSYVideoOptionBuilder()
            gsyVideoOption.setIsTouchWiget(false)
                .setLooping(true)
                .setVideoTitle("")
                .setCacheWithPlay(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(false)
                .setPlayPosition(0).build(binding.videoPlayer)
            // onResume may already have run before the options were built, so playback is started
            // here only when the screen is resumed; otherwise the next onResume starts it.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) binding.videoPlayer.startPlayLogic()

            // Clearing first makes a later emission replace the list instead of appending to it.
            adapter?.clearData()
            adapter?.addDatas(bean.inviteFriendsDtoList)
        }
        model.loadInfo()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one, which can come before any info has
        // loaded.
        binding.videoPlayer.startPlayLogic()
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.onVideoPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
        // Playback caches the video (setCacheWithPlay), so the cache is cleared when the screen
        // goes away.
        GSYVideoManager.instance().clearAllDefaultCache(this)
    }

    override fun get_model(): Class<FriendModel> {
        return FriendModel::class.java
    }

    /**
     * Inner so it can use the activity as the Glide context for avatars.
     */
    inner class MyAdapter() : BindRecyclerAdapter<UserBean.DataBean, ItemFriendInviteBinding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup):ItemFriendInviteBinding {
            return ItemFriendInviteBinding.inflate(inflater, parent, false)
        }

        override fun bindData(binding: ItemFriendInviteBinding, position: Int, data: UserBean.DataBean) {
            GlideUtils.setValue(this@FriendInviteActivity, data.headPic, binding.ivUser)
            binding.tvUser.text = data.nickname
            // The phone number is shown only in the form returned by KlmUtils.getMaskMobile.
            binding.tvMobile.text = KlmUtils.getMaskMobile(data.mobile)
            binding.tvTime.text = data.createTime
        }
    }
}
