/*
 * Shows one tab of the message center, chosen by the index argument. The index selects both the
 * message type sent to loadMsgList and which of the model's three caches the tab observes, so the
 * tabs share one NotificationModel without mixing rows. load stores the page before calling the
 * model, and the observer uses it to replace the rows on page 1 and append them otherwise.
 */
package com.jallerex.kelianmeng.notification

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.InsetListBinding
import com.jallerex.kelianmeng.databinding.ItemMessageBinding
import com.jallerex.yunlibrary.view.DefineLoadMoreView

/**
 * One tab of the message center. Tab 0 系统消息 is type 3 (loadMsgListCache0), tab 1 我的消息 type 1
 * (cache1), tab 2 收益消息 type 2 (cache2). Pages of 10, pull to refresh, more at the bottom; a row
 * opens NotificationDetailActivity.
 */
class NotificationItemFragment : YdFragment<NotificationModel, InsetListBinding>() {
    /**
     * Missing arguments fall back to tab 0; the index must stay within 0..2, the size of TYPES and
     * TYPE_NAMES.
     */
    private val mIndex: Int
        get() = arguments?.getInt("index") ?: 0
    private var page = 1
    private var adapter: MessageAdapter? = null
    private var loadMoreView: DefineLoadMoreView? = null

    companion object {
        /**
         * Maps tab index to message type: 0 to 3, 1 to 1 and 2 to 2.
         */
        private val TYPES = intArrayOf(3, 1, 2)
        private val TYPE_NAMES = arrayOf("系统消息", "我的消息", "收益消息")

        fun instance(index: Int): NotificationItemFragment {
            val fragment = NotificationItemFragment()
            fragment.arguments = Bundle().apply { putInt("index", index) }
            return fragment
        }
    }

    /**
     * For example, index 0 asks for type 3.
     */
    private val type: Int
        get() = TYPES[mIndex]

    /**
     * Any index other than 1 or 2 reads cache0, which matches tab 0.
     */
    private val cache: MutableLiveData<List<MessageEntity.DataBean>>
        get() = when (mIndex) {
            1 -> model.loadMsgListCache1
            2 -> model.loadMsgListCache2
            else -> model.loadMsgListCache0
        }

    override fun get_model(): Class<NotificationModel> = NotificationModel::class.java

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): InsetListBinding =
        InsetListBinding.inflate(inflater, container, false)

    override fun initView() {
        adapter = MessageAdapter()
        binding.container.layoutManager = LinearLayoutManager(context)
        loadMoreView = DefineLoadMoreView(activity)
        binding.container.addFooterView(loadMoreView)
        binding.container.setLoadMoreView(loadMoreView)
        binding.container.adapter = adapter
        // The refresh layout handles only pull-to-refresh; paging goes through the list footer set
        // just above.
        binding.refresh.setEnableLoadMore(false)
        binding.refresh.setOnRefreshListener { load(1) }
        binding.container.setLoadMoreListener { load(page + 1) }
        // Only the messageId travels to the detail screen.
        adapter?.setOnItemClickListener { _, _, data ->
            val bundle = Bundle()
            bundle.putString("messageId", data.messageId)
            toActivity(NotificationDetailActivity::class.java, bundle)
        }
    }

    override fun initData() {
        cache.observe(viewLifecycleOwner) { list ->
            binding.refresh.finishRefresh(true)
            // Page 1 clears the rows first, so a refresh or a resume never duplicates them.
            if (page == 1) adapter?.clearData()
            adapter?.addDatas(list)
            adapter?.notifyDataSetChanged()
            // A full page means another may follow.
            val hasMore = (list?.size ?: 0) >= 10
            // The empty state is shown only for an empty first page.
            binding.container.loadMoreFinish(page == 1 && list.isNullOrEmpty(), hasMore)
        }
    }

    /**
     * The first page is read again on every resume, so a message read in the detail screen shows
     * as read on return.
     */
    override fun onResume() {
        super.onResume()
        load(1)
    }

    private fun load(number: Int) {
        page = number
        // type comes from TYPES[mIndex], so tab 1 requests type 1 at the given page.
        model.loadMsgList(type, number)
    }

    inner class MessageAdapter : BindRecyclerAdapter<MessageEntity.DataBean, ItemMessageBinding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMessageBinding =
            ItemMessageBinding.inflate(inflater, parent, false)

        override fun bindData(binding: ItemMessageBinding, position: Int, data: MessageEntity.DataBean) {
            binding.ivType.setImageResource(R.mipmap.ic_remind)
            // Every row in a tab carries that tab's label rather than a label read from the
            // message.
            binding.tvType.text = TYPE_NAMES[mIndex]
            binding.tvDate.text = data.createTime
            // The new-message mark shows only while isRead is 0.
            binding.vNew.visibility = if (data.isRead == 0) View.VISIBLE else View.GONE
            binding.tvTitle.text = data.noticeTitle
            // noticeContent is rendered as HTML, and null becomes an empty string.
            binding.tvContent.text = Html.fromHtml(data.noticeContent ?: "")
        }
    }
}
