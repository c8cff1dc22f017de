/*
 * Shows one news article (image banner, author, text and collection state) above a two-level
 * comment list with reply, delete and like actions. initData reads the article id from the intent
 * into the model's currentId, observes currentInfo and currentComment, then asks the model to load
 * comments and article info. Each click handler reads currentId again when it fires rather than
 * keeping its own copy. One bottom edit dialog is reused for new comments (comment id 0) and
 * replies (the replied comment's id). The adapters are inner classes so their rows can call the
 * activity's model and dialog directly.
 */
package com.jallerex.kelianmeng.news

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.bingoogolapple.bgabanner.BGABanner
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.YdActivity
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.ActivityArticleDetailBinding
import com.jallerex.kelianmeng.databinding.ItemCommentBinding
import com.jallerex.kelianmeng.databinding.ItemCommentSubBinding
import com.jallerex.kelianmeng.utils.DialogCheckBuilder
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.tools.KeyboardUtils
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.tools.StringUtils
import com.jallerex.yunlibrary.utils.Constants
import com.jallerex.yunlibrary.view.DialogViews

class NewsArticleActivity : YdActivity<NewsModel, ActivityArticleDetailBinding>() {

    override fun get_model(): Class<NewsModel> {
        return NewsModel::class.java
    }

    override fun get_binding(): ActivityArticleDetailBinding {
        return ActivityArticleDetailBinding.inflate(layoutInflater) }

    private var adapter: MyAdapter? = null
    override fun initView() {
        binding.barRoot.title.text = ""
        initBanner()
        adapter = MyAdapter()
        binding.rlComments.adapter = adapter
        // Returning false from canScrollVertically stops this list from handling vertical drags
        // itself, so the comments do not scroll independently.
        binding.rlComments.layoutManager =
            object : LinearLayoutManager(this@NewsArticleActivity, VERTICAL, false) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
    }

    private fun initBanner() {
        // Empty delegate, so tapping a banner page does nothing.
        binding.banner.setDelegate { _: BGABanner?, _: View?, _: Any?, _: Int -> }
        // Banner items are the strings split from img in initData, which is why o is cast to
        // String here.
        binding.banner.setAdapter { _: BGABanner?, view: View, o: Any?, _: Int ->
            val photo = view.findViewById<ImageFilterView>(R.id.ivBannerPhoto)
            GlideUtils.setValue(this, o as String, photo)
        }
    }

    /**
     * Created on the first showDialogEdit call and kept; its hint and send listener are rewired on
     * every later call.
     */
    var editDialog: AlertDialog? = null

    override fun onClick() {
        // adapter is created in initView; if it is still null here, the item click listener is
        // skipped.
        adapter?.run {
            setOnItemClickListener { _, _, bean ->
                showDialogEdit("回复：" + bean.nickname, bean.commentId)
            }
        }
        binding.editMessage.setOnClickListener {
            showDialogEdit("写下你想说的话...", 0)
        }
        // isSelected mirrors collectionType from currentInfo, so a selected button means already
        // collected and a click un-collects; a null currentId sends 0.
        binding.cbCollect.setOnClickListener { v ->
            val infoId = model.currentId.value ?: 0
            if (v.isSelected) {
                model.articleUnCollection(infoId)
            } else {
                model.articleCollection(infoId)
            }
        }
    }

    override fun initData() {
        // A missing "id" extra gives 0, which then reaches every model call made by this screen.
        model.currentId.value = intent.getIntExtra("id", 0)
        model.currentInfo.observe(this) { data: NewsEntity.InfoData? ->
            data?.apply {
                // img is comma-separated and shown in reverse, e.g. "a,b,c" gives pages c, b, a;
                // offscreenPageLimit of 3 then keeps all three pages alive.
                img?.split(",")?.reversed()?.let { list ->
                    binding.banner.setData(R.layout.item_banner01, list, null)
                    binding.banner.viewPager.offscreenPageLimit = list.size
                }
                binding.tvUser.text = nickName
                GlideUtils.setValue(this@NewsArticleActivity, headPic, binding.ivUser)
                binding.tvTitle.text = title
                binding.tvTime.text = createTime
                binding.tvContent.text = content
                // Only collectionType 1 counts as collected; any other value shows the button
                // unselected.
                binding.cbCollect.isSelected = collectionType == 1
            }
        }
        model.currentComment.observe(this) { entity ->
            entity?.run {
                adapter?.run {
                    // Each emission replaces the whole list instead of appending to it.
                    clearData()
                    addDatas(datas)
                }
            }
        }
        val infoId = model.currentId.value ?: 0
        //加载评论列表
        model.loadCommentList(infoId)
        model.loadArticleInfo(infoId)
    }

    private fun showDialogEdit(hint: String, commentId: Int) {
        // The dialog is built only on the first call; later calls re-show the same instance.
        if (editDialog == null) {
            editDialog = DialogViews.showDialog(
                this,
                Gravity.BOTTOM,
                R.style.styleBottom,
                R.layout.dialog_edit
            )
        } else {
            editDialog?.show()
        }
        // The keyboard is hidden on dismiss because the soft input mode below keeps it visible
        // while the dialog is open.
        editDialog?.setOnDismissListener { KeyboardUtils.hide(this@NewsArticleActivity) }
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's EditText take soft-keyboard input.
        editDialog?.window!!.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        editDialog?.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        val txtEdit = editDialog?.window!!.findViewById<EditText>(R.id.dialog_edit)
        txtEdit.hint = hint
        val txtSure = editDialog?.window!!.findViewById<TextView>(R.id.dialog_sure)
        txtSure.text = "发送"
        // The listener is replaced on every call, so it captures this call's commentId: 0 for a
        // top-level comment, otherwise the comment being replied to.
        txtSure.setOnClickListener { v: View? ->
            val message = txtEdit.text.toString()
            // Blank or whitespace-only input is ignored and the dialog stays open; a message that
            // passes is sent untrimmed.
            if (StringUtils.isSpace(message.trim())) {
                return@setOnClickListener
            }
            // Cleared before sending so the reused dialog opens empty next time.
            txtEdit.text.clear()
            val infoId = model.currentId.value ?: 0
            model.sendComment(infoId, message, commentId)
            editDialog?.dismiss()
        }
    }

    /**
     * Binds top-level comments; each row holds its own nested list of replies.
     */
    inner class MyAdapter : BindRecyclerAdapter<NewsCommentEntity.DataBean, ItemCommentBinding>() {
        override fun getViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemCommentBinding {
            val viewBinding = ItemCommentBinding.inflate(inflater, parent, false)
            // The layout manager is set once, when the row is inflated; the replies adapter is set
            // on every bind.
            viewBinding.rlList.layoutManager = LinearLayoutManager(this@NewsArticleActivity)
            return viewBinding
        }

        override fun bindData(
            binding: ItemCommentBinding,
            position: Int,
            data: NewsCommentEntity.DataBean
        ) {
            binding.run {

                tvUser.text = data.nickname
                tvTime.text = data.createTime
                tvContent.text = data.content
                GlideUtils.setValue(this@NewsArticleActivity, data.headPic, binding.ivFace)
                //如果是自己的评论--则显示为删除，否则显示为回复
                val userId = SpUtils.getInstance().getString(Constants.USERID, "")
                val show = if (userId == data.userId) "删除" else "回复"
                tvReply.text = show
                tvReply.setOnClickListener {
                    if (userId == data.userId) {
                        // For the user's own comment, deleteComment runs only after the user
                        // confirms; for anyone else's, the reply dialog opens targeting this
                        // comment.
                        showCheckView(object :
                            DialogCheckBuilder("提示", "是否删除当前评论？", "立即删除", "取消") {
                            override fun confirm() {
                                val id = model.currentId.value ?: 0
                                model.deleteComment(id, data.commentId)
                            }
                        })
                    } else {
                        showDialogEdit("回复：" + data.nickname, data.commentId)
                    }

                }
                //二级评论
                tvMore.visibility = View.GONE
                // A fresh MyAdapter2 on every bind means a recycled row never keeps another
                // comment's replies or expanded state.
                val adapter2 = MyAdapter2()
                rlList.adapter = adapter2
                val datas = data.children
                // Collapsed by default: only the first reply shows. With 4 children, one reply and
                // a "展开4条回复" link appear, and tapping the link loads all 4 and hides it. With
                // exactly 1 child, no link appears.
                datas?.let {
                    //有二级评论
                    if (it.isNotEmpty()) {
                        adapter2.clearData();
                        adapter2.addData(it[0])
                        if (datas.size > 1) {
                            tvMore.visibility = View.VISIBLE
                            tvMore.text = "—  展开" + datas.size + "条回复"
                            tvMore.setOnClickListener {
                                adapter2.clearData()
                                adapter2.addDatas(datas)
                                tvMore.visibility = View.GONE
                            }
                        }
                        adapter2.setOnItemClickListener { _, _, bean ->
                            showDialogEdit("回复：" + bean.nickname, bean.commentId)
                        }
                    }
                }
                //点赞
                cbLike.isChecked = data.likeType == 1
                // The count text is set only on bind; liking does not change it locally.
                cbLike.text = data.likeNumber.toString()
                // The checkable button toggles before this listener runs, so isChecked is already
                // the new state: checked sends a like, unchecked sends an unlike.
                cbLike.setOnClickListener {
                    val infoId = model.currentId.value ?: 0
                    if (cbLike.isChecked) {
                        model.commentLike(infoId, data.commentId)
                    } else {
                        model.commentUnLike(infoId, data.commentId)
                    }
                }
            }
        }
    }

    inner class MyAdapter2 :
        BindRecyclerAdapter<NewsCommentEntity.DataBean, ItemCommentSubBinding>() {
        override fun getViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemCommentSubBinding {
            return ItemCommentSubBinding.inflate(inflater, parent, false)
        }


        override fun bindData(
            binding: ItemCommentSubBinding,
            position: Int,
            data: NewsCommentEntity.DataBean
        ) {
            binding.run {

                // A reply to a named user shows nickname, then "回复@" and that username; otherwise
                // it shows nickname alone.
                if (TextUtils.isEmpty(data.username)) {
                    tvUser.text = data.nickname
                } else {
                    tvUser.text = data.nickname + "\r\t回复@" + data.username
                }
                tvTime.text = data.createTime
                tvContent.text = data.content
                GlideUtils.setValue(this@NewsArticleActivity, data.headPic, binding.ivFace)
                binding.cbLike.isChecked = data.likeType == 1
                binding.cbLike.text = data.likeNumber.toString()
                // Same like/unlike rule as the top-level rows, keyed by this reply's commentId.
                binding.cbLike.setOnClickListener {
                    val infoId = model.currentId.value ?: 0
                    if (binding.cbLike.isChecked) {
                        model.commentLike(infoId, data.commentId)
                    } else {
                        model.commentUnLike(infoId, data.commentId)
                    }
                }
            }
        }
    }
}
