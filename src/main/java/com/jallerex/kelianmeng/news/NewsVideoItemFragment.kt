/*
 * Plays one video chosen by id, shows its author, title, counts and like and collection state, and
 * hosts a bottom comment list where the user can post, reply, like and delete comments. The model
 * publishes currentInfo and currentComment, and each observer in initData ignores values whose
 * dideoId differs from mVideoId. Playback is started when matching info with a non-empty url
 * arrives, and isPlayVideo keeps onResume and onPause from starting or pausing twice. Every click
 * hands mVideoId and, for comments, a commentId to a model method. The edit and list dialogs are
 * built on first use and shown again on later calls.
 */
package com.jallerex.kelianmeng.news

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.FragmentVideoBinding
import com.jallerex.kelianmeng.databinding.ItemCommentBinding
import com.jallerex.kelianmeng.databinding.ItemCommentSubBinding
import com.jallerex.kelianmeng.utils.DialogCheckBuilder
import com.jallerex.kelianmeng.utils.DimenUtils
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.tools.KeyboardUtils
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.tools.StringUtils
import com.jallerex.yunlibrary.utils.Constants
import com.jallerex.yunlibrary.view.DialogViews

/**
 * 新闻 - 视频
 */
class NewsVideoItemFragment : YdFragment<NewsModel, FragmentVideoBinding>() {
    companion object {
        /**
         * The id is kept in the arguments Bundle, so it is restored if the fragment is recreated.
         */
        fun instance(videoId: Int): NewsVideoItemFragment {
            val fragment = NewsVideoItemFragment()
            fragment.arguments = Bundle().apply { putInt("videoId", videoId) }
            return fragment
        }
    }

    /**
     * Read from the arguments on each access; it is 0 when there are no arguments or no "videoId"
     * key.
     */
    val mVideoId: Int
        get() = arguments?.getInt("videoId") ?: 0
    private var adapter: MyAdapter? = null
    /**
     * True while this fragment has started playback and not yet paused it. The currentInfo
     * observer also sets it when it starts a new url.
     */
    private var isPlayVideo = false
    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVideoBinding {
        return FragmentVideoBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        adapter = MyAdapter()
    }

    override fun onResume() {
        super.onResume()
        // Starts playback only if it is not already running, so a resume that follows the
        // observer's start does not restart the video.
        if (!isPlayVideo) {
            isPlayVideo = true
            binding.video.startPlayLogic()
        }
    }

    override fun onPause() {
        super.onPause()
        if (isPlayVideo) {
            isPlayVideo = false
            binding.video.onVideoPause()
        }
    }

    override fun onClick() {
        binding.imgBack.setOnClickListener { mActivity?.finish() }
        // The dialog is shown first and the list is requested after. The reply reaches the
        // currentComment observer, which fills the adapter the dialog's list uses.
        binding.tvComment.setOnClickListener {
            showDialogComment()
            model!!.loadCommentList(mVideoId)
        }
        binding.cbLike.setOnClickListener {
            // isSelected is only set by the currentInfo observer from the server state, so a
            // selected button sends the un-like request. The click does not change the state
            // itself.
            if (it.isSelected) {
                model!!.videoUnLike(mVideoId)
            } else {
                model!!.videoLike(mVideoId)
            }
        }
        binding.cbCollection.setOnClickListener {
            if (it.isSelected) {
                model!!.videoUnCollection(mVideoId)
            } else {
                model!!.videoCollection(mVideoId)
            }
        }
    }

    override fun initData() {
        model!!.currentInfo.observe(this) { info: NewsEntity.InfoData? ->
            if (info != null && info.dideoId == mVideoId) {
                binding.tvTitle.text = "@" + info.nickName
                GlideUtils.setValue(context, info.headPic, binding.ivUser)
                binding.tvExplain.text = info.title
                binding.tvComment.text = info.commentsNumber.toString()
                binding.cbLike.text = info.likeNumber.toString()
                // Only the value 1 counts as liked or collected; any other value leaves the button
                // unselected.
                binding.cbLike.isSelected = info.likeType == 1
                binding.cbCollection.isSelected = info.collectionType == 1
                val url = info.url
                // With an empty or null url the player is left as it is and no playback starts.
                if (!TextUtils.isEmpty(url)) {
                    binding.video.visibility = View.VISIBLE
                    // 停止并释放视频
                    GSYVideoManager.releaseAllVideos()
                    // 清除视频缓存
                    GSYVideoManager.instance().clearAllDefaultCache(context)
                    // 设置播放url
                    GSYVideoOptionBuilder()
                        .setIsTouchWiget(false)
                        .setLooping(true)
                        .setUrl(info.url)
                        .setVideoTitle("")
                        .setCacheWithPlay(true)
                        .setRotateViewAuto(false)
                        .setLockLand(true) // 全屏时是否锁屏，(可配合setRotateViewAuto()设置手动旋转（可配置点击返回锁屏）
                        .setPlayTag(info.dideoId.toString()) // 播放tag
                        .setShowFullAnimation(false) // 是否使用全屏动画效果
                        .setNeedLockFull(false) // 是否需要全屏锁定屏幕功能
                        .setPlayPosition(0) // 播放位置
                        .build(binding.video as StandardGSYVideoPlayer)
                    // Sets the flag before starting, so the onResume that follows does not call
                    // startPlayLogic a second time.
                    isPlayVideo = true
                    binding.video.startPlayLogic()
                }
            }
        }
        // When this is the last video in the loaded list, the next page is requested ahead of
        // time. For example, pageNumber 2 becomes 3 and loadList(3, pageSize) is called.
        if (mVideoId == model!!.lastVideoId.value) {
            model!!.pageNumber = model!!.pageNumber + 1
            model!!.loadList(model!!.pageNumber, model!!.pageSize)
        }
        // Called after the info observer is registered, so its result reaches the views above.
        model!!.loadVideoInfo(mVideoId)
        model!!.currentComment.observe(this) { entity: NewsCommentEntity? ->
            if (entity != null && entity.dideoId == mVideoId) {
                // Each matching emission replaces the whole list instead of appending to it.
                adapter?.clearData()
                adapter?.addDatas(entity.datas)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 在退出时，释放掉播放器
        GSYVideoManager.releaseAllVideos()
        GSYVideoManager.instance().clearAllDefaultCache(context)
    }

    /**
     * Each dialog is created once and reused, so its views and the adapter stay bound between
     * openings.
     */
    var editDialog: AlertDialog? = null
    var listDialog: AlertDialog? = null
    /**
     * A commentId of 0 posts a top-level comment, and any other id replies to that comment. The
     * send listener is set again on every call, so it always sends with the latest commentId.
     */
    private fun showDialogEdit(hint: String, commentId: Int) {
        if (editDialog == null) {
            editDialog = DialogViews.showDialog(mActivity!!, Gravity.BOTTOM, R.style.styleBottom, R.layout.dialog_edit)
        } else {
            editDialog?.show()
        }
        editDialog?.setOnDismissListener { KeyboardUtils.hide(mActivity) }
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's EditText take input from the soft
        // keyboard. The soft input mode then asks for the keyboard to be shown at once.
        editDialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        editDialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        val edit = editDialog!!.window!!.findViewById<EditText>(R.id.dialog_edit)
        edit.hint = hint
        val remove = editDialog!!.window!!.findViewById<TextView>(R.id.dialog_sure)
        remove.text = "发送"
        remove.setOnClickListener {
            val text = edit.text.toString()
            // Blank input is ignored and the dialog stays open. Only the check uses the trimmed
            // text; the untrimmed text is what gets sent.
            if (StringUtils.isSpace(text.trim())) {
                return@setOnClickListener
            }
            edit.text.clear()
            model!!.sendComment(mVideoId, text, commentId)
            editDialog?.dismiss()
        }
    }

    private fun showDialogComment() {
        if (listDialog == null) {
            // Only the first call binds the shared adapter and sets the 570dp height. Later calls
            // just show the dialog again, and the list inside reflects whatever the observer last
            // loaded.
            listDialog = DialogViews.showDialog(mActivity!!, Gravity.BOTTOM, R.style.styleBottom, R.layout.dialog_comment)
            val window = listDialog!!.window!!
            val rlList: RecyclerView? = window.findViewById(R.id.rlList)
            rlList?.adapter = adapter
            rlList?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            listDialog!!.window!!.findViewById<View>(R.id.ivClose).setOnClickListener { listDialog?.dismiss() }
            listDialog?.setCancelable(true)
            listDialog?.setCanceledOnTouchOutside(true)
            listDialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(570))
            listDialog!!.window!!.findViewById<View>(R.id.edit_message).setOnClickListener {
                showDialogEdit("写下你想说的话...", 0)
            }
        } else {
            listDialog?.show()
        }
    }

    override fun get_model(): Class<NewsModel> {
        return NewsModel::class.java
    }

    /**
     * Binds top-level comments. Each row nests its own MyAdapter2 holding that comment's replies.
     */
    inner class MyAdapter : BindRecyclerAdapter<NewsCommentEntity.DataBean, ItemCommentBinding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemCommentBinding {
            return ItemCommentBinding.inflate(inflater, parent, false)
        }

        override fun bindData(binding: ItemCommentBinding, position: Int, data: NewsCommentEntity.DataBean) {
            binding.tvUser.text = data.nickname
            binding.tvTime.text = data.createTime
            binding.tvContent.text = data.content
            GlideUtils.setValue(context, data.headPic, binding.ivFace)
            // The stored user id is read on each bind with an empty default. When it matches the
            // comment's author, the reply action becomes a delete that asks for confirmation
            // first.
            val userId = SpUtils.getInstance().getString(Constants.USERID, "")
            binding.tvReply.text = if (userId == data.userId) "删除" else "回复"
            binding.tvReply.setOnClickListener {
                if (userId == data.userId) {
                    showCheckView(object : DialogCheckBuilder("提示", "是否删除当前评论？", "立即删除", "取消") {
                        override fun confirm() {
                            model!!.deleteComment(mVideoId, data.commentId)
                        }
                    })
                } else {
                    showDialogEdit("回复：" + data.nickname, data.commentId)
                }
            }
            // The row is reset to hidden first, because recycled views may still show the previous
            // comment's expand control.
            binding.tvMore.visibility = View.GONE
            val adapter2 = MyAdapter2()
            binding.rlList.setAdapter(adapter2)
            val children = data.children
            // Only the first reply is shown at first. For example, with 3 children, one row is
            // shown along with "展开3条回复"; tapping it shows all 3 and hides the control.
            if (children != null) {
                if (children.isNotEmpty()) {
                    adapter2.clearData()
                    adapter2.addData(children[0])
                    if (children.size > 1) {
                        binding.tvMore.visibility = View.VISIBLE
                        binding.tvMore.text = "—  展开" + children.size + "条回复"
                        binding.tvMore.setOnClickListener {
                            adapter2.clearData()
                            adapter2.addDatas(children)
                            binding.tvMore.visibility = View.GONE
                        }
                    }
                    // Tapping a reply opens the editor aimed at that reply's own commentId.
                    adapter2.setOnItemClickListener { _, _, item ->
                        showDialogEdit("回复：" + item.nickname, item.commentId)
                    }
                }
            }
            binding.cbLike.setChecked(if (data.likeType == 1) true else false)
            binding.cbLike.setText(data.likeNumber.toString())
            binding.cbLike.setOnClickListener {
                // A compound button toggles before its click listener runs, so isChecked is the
                // new state: checked sends a like, unchecked sends an un-like.
                if (binding.cbLike.isChecked) {
                    model!!.commentLike(mVideoId, data.commentId)
                } else {
                    model!!.commentUnLike(mVideoId, data.commentId)
                }
            }
        }
    }

    /**
     * Binds a reply row. It has no reply or delete action of its own; item taps are handled by the
     * listener MyAdapter sets.
     */
    inner class MyAdapter2 : BindRecyclerAdapter<NewsCommentEntity.DataBean, ItemCommentSubBinding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemCommentSubBinding {
            return ItemCommentSubBinding.inflate(inflater, parent, false)
        }

        override fun bindData(binding: ItemCommentSubBinding, position: Int, data: NewsCommentEntity.DataBean) {
            if (TextUtils.isEmpty(data.username)) {
                binding.tvUser.text = data.nickname
            } else {
                // When the reply names a target user, that user is added after the author's
                // nickname; otherwise only the nickname is shown.
                binding.tvUser.text = data.nickname + "\r\t回复@" + data.username
            }
            binding.tvTime.text = data.createTime
            binding.tvContent.text = data.content
            GlideUtils.setValue(context, data.headPic, binding.ivFace)
            binding.cbLike.setChecked(data.likeType == 1)
            binding.cbLike.setText(data.likeNumber.toString())
            binding.cbLike.setOnClickListener {
                if (binding.cbLike.isChecked) {
                    model!!.commentLike(mVideoId, data.commentId)
                } else {
                    model!!.commentUnLike(mVideoId, data.commentId)
                }
            }
        }
    }
}
