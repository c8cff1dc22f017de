/*
 * Lists the user's transfer orders page by page and opens a tapped order's detail. Each request
 * goes through the model's loadOrderList. The single observer of loadCacheOrderList replaces or
 * extends the rows depending on pageNumber, which loadPage sets before every request. Tapping a
 * row stores its turnId in the model and switches the page to the detail.
 */
package com.jallerex.kelianmeng.order.transfer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.ActivityListBinding
import com.jallerex.kelianmeng.databinding.ItemOrderTransferBinding

/**
 * 置换订单列表，点一项看详情
 */
class OrderTransferListFragment : YdFragment<OrderTransferModel, ActivityListBinding>() {

    companion object {
        private var fragment: OrderTransferListFragment? = null
        fun getInstance(): OrderTransferListFragment {
            if (fragment == null) fragment = OrderTransferListFragment()
            return fragment!!
        }

        /** 0 待支付 1 已完成 2 已取消 */
        fun statusText(state: Int) = when (state) {
            // Shared with the detail page; any state other than 0, 1 or 2 gives an empty label.
            0 -> "待支付"
            1 -> "已完成"
            2 -> "已取消"
            else -> ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (fragment === this) fragment = null
    }

    /**
     * Page last requested; the observer reads it to decide whether a response replaces the rows
     * (1) or is appended.
     */
    private var pageNumber = 1
    private var adapter: MyAdapter? = null

    override fun get_model(): Class<OrderTransferModel> = OrderTransferModel::class.java

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityListBinding =
        ActivityListBinding.inflate(inflater, container, false)

    override fun back() {
        model.page.postValue(-1)
    }

    override fun initView() {
        binding.barRoot.title.text = "置换订单"
        adapter = MyAdapter()
        binding.listRoot.container.layoutManager = LinearLayoutManager(context)
        binding.listRoot.container.adapter = adapter
        // Stores the tapped order's turnId before switching pages, so the detail's load and its
        // turnId check use this order.
        adapter?.setOnItemClickListener { _, _, data ->
            model.currentOderId.value = data.turnId
            model.page.postValue(OrderTransferActivity.PAGE_DETAIL)
        }
        binding.listRoot.refresh.setOnRefreshListener { loadPage(1) }
        binding.listRoot.refresh.setOnLoadMoreListener { loadPage(pageNumber + 1) }
    }

    override fun initData() {
        model.loadCacheOrderList.observe(viewLifecycleOwner) { list ->
            binding.listRoot.refresh.finishRefresh()
            if (pageNumber == 1) adapter?.clearData()
            adapter?.addDatas(list)
            // A page shorter than the model's page size of 10 ends paging: 10 rows allow another
            // load-more, 7 rows mark no more data, and a null list counts as 0.
            if ((list?.size ?: 0) < 10) binding.listRoot.refresh.finishLoadMoreWithNoMoreData()
            else binding.listRoot.refresh.finishLoadMore()
        }
    }

    override fun onResume() {
        super.onResume()
        loadPage(1)
    }

    private fun loadPage(number: Int) {
        pageNumber = number
        // A refresh clears the no-more flag, so load-more works again after the last page was
        // reached earlier.
        if (number == 1) binding.listRoot.refresh.setNoMoreData(false)
        model.loadOrderList(number)
    }

    inner class MyAdapter : BindRecyclerAdapter<OrderTransferEntity.InfoData, ItemOrderTransferBinding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemOrderTransferBinding =
            ItemOrderTransferBinding.inflate(inflater, parent, false)

        override fun bindData(binding: ItemOrderTransferBinding, position: Int, data: OrderTransferEntity.InfoData) {
            binding.itemTitle.text = "${data.goodsName} → ${data.turnGoodsName}"
            binding.tvStatus.text = statusText(data.orderState)
            binding.itemTitleSub.text = "${data.number}台\r|\r¥${data.price}\r|\r${data.createTime}"
        }
    }
}
