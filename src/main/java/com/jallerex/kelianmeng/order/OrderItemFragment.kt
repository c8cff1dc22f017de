/*
 * Shows one status tab of the purchase order list as a paged list and sends row actions back
 * through OrderModel. The status in the arguments selects which cached LiveData list to observe.
 * It is also passed, with a page number, to model.loadOrderList. Each delivered list either
 * replaces or extends the rows, depending on pageNumber. Navigation to the detail and logistics
 * pages happens only by writing model.currentOderId and then posting a page constant to
 * model.page, so the id must be written first.
 */
package com.jallerex.kelianmeng.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.InsetListBinding
import com.jallerex.kelianmeng.databinding.ItemOrderBinding
import com.jallerex.kelianmeng.order.pay.PayActivity
import com.jallerex.kelianmeng.utils.DialogCheckBuilder
import com.jallerex.kelianmeng.utils.KlmUtils
import com.jallerex.yunlibrary.tools.GlideUtils

/**
 * 采购订单列表的一页：status 0 全部 1 待付款 2 待发货 3 待收货 4 已完成（与标签下标相同）
 */
class OrderItemFragment : YdFragment<OrderModel, InsetListBinding>() {

    companion object {
        /**
         * The status is stored in the arguments bundle rather than a constructor parameter, so it
         * is still there when the system recreates the fragment; initView reads it back.
         */
        fun instance(status: Int): OrderItemFragment {
            val fragment = OrderItemFragment()
            fragment.arguments = Bundle().apply { putInt("status", status) }
            return fragment
        }

        /** 订单状态文字：1 待付款 2 待发货 3 待收货 4 已完成 5 已取消 */
        fun statusText(status: Int) = when (status) {
            // Status 0 (the all tab) and any unknown code fall through to the empty string, so the
            // row shows no status label.
            1 -> "待付款"
            2 -> "待发货"
            3 -> "待收货"
            4 -> "已完成"
            5 -> "已取消"
            else -> ""
        }
    }

    private var status = 0
    /**
     * Holds the page most recently requested. The observer reads it to decide whether a delivery
     * replaces the rows (page 1) or is appended to them.
     */
    private var pageNumber = 1
    private var adapter: MyAdapter? = null

    override fun get_model(): Class<OrderModel> = OrderModel::class.java

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): InsetListBinding =
        InsetListBinding.inflate(inflater, container, false)

    override fun initView() {
        status = arguments?.getInt("status") ?: 0
        adapter = MyAdapter()
        binding.container.layoutManager = LinearLayoutManager(context)
        binding.container.adapter = adapter
        adapter?.setOnItemClickListener { _, _, data -> showDetail(data.orderId) }
        // Pull-to-refresh restarts from page 1. Load-more asks for the page after the last one
        // requested, e.g. after pages 1 and 2 it asks for 3.
        binding.refresh.setOnRefreshListener { loadPage(1) }
        binding.refresh.setOnLoadMoreListener { loadPage(pageNumber + 1) }
    }

    /**
     * Status 0, and any status above 4, uses loadCacheOrderList0.
     */
    private fun cacheList(): MutableLiveData<List<OrderEntity.InfoData>> = when (status) {
        1 -> model.loadCacheOrderList1
        2 -> model.loadCacheOrderList2
        3 -> model.loadCacheOrderList3
        4 -> model.loadCacheOrderList4
        else -> model.loadCacheOrderList0
    }

    override fun initData() {
        cacheList().observe(viewLifecycleOwner) { list ->
            binding.refresh.finishRefresh()
            // pageNumber is checked when the list arrives, not when it was requested, so it
            // reflects the latest loadPage call: a page-1 result clears old rows first, while
            // later pages append.
            if (pageNumber == 1) adapter?.clearData()
            adapter?.addDatas(list)
            // Fewer than 10 rows, with a null list counted as 0, is treated as the last page. For
            // example, 7 rows closes load-more with no more data, while exactly 10 leaves it open.
            if ((list?.size ?: 0) < 10) binding.refresh.finishLoadMoreWithNoMoreData()
            else binding.refresh.finishLoadMore()
        }
        // 列表里取消、确认收货后详情会重新加载，删除后回到列表页：刷新当前页
        model.currentInfo.observe(viewLifecycleOwner) { if (isResumed) loadPage(1) }
        // Returning to the list page reloads page 1; the isResumed check keeps tabs that are not
        // on screen from reloading too.
        model.page.observe(viewLifecycleOwner) { if (it == OrderActivity.PAGE_LIST && isResumed) loadPage(1) }
    }

    override fun onResume() {
        super.onResume()
        loadPage(1)
    }

    private fun loadPage(number: Int) {
        pageNumber = number
        // Page 1 re-enables load-more, which an earlier short page may have switched off.
        if (number == 1) binding.refresh.setNoMoreData(false)
        model.loadOrderList(status, number)
    }

    private fun showDetail(orderId: Int) {
        // setValue updates the id at once, while postValue delivers the page change later on the
        // main thread, so the detail page already sees the new id when it opens.
        model.currentOderId.value = orderId
        model.page.postValue(OrderActivity.PAGE_DETAIL)
    }

    /**
     * The id is written only when the user confirms, just before the action runs, because the
     * model's cancel, delete and confirm-receipt calls take no id and act on currentOderId.
     */
    private fun confirmAction(orderId: Int, explain: String, confirmText: String, action: () -> Unit) {
        showCheckView(object : DialogCheckBuilder("提示", explain, confirmText, "再想想") {
            override fun confirm() {
                model.currentOderId.value = orderId
                action()
            }
        })
    }

    inner class MyAdapter : BindRecyclerAdapter<OrderEntity.InfoData, ItemOrderBinding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemOrderBinding =
            ItemOrderBinding.inflate(inflater, parent, false)

        override fun bindData(binding: ItemOrderBinding, position: Int, data: OrderEntity.InfoData) {
            val state = data.orderStatus
            binding.tvStatus.text = statusText(state)
            GlideUtils.setValue(context, data.originalImg, binding.goods.itemImg)
            binding.goods.itemTitle.text = data.title
            binding.goods.itemTitleSub.text = data.createTime
            KlmUtils.showPrice(binding.goods.itemPrice, data.goodsPrice, false)
            binding.goods.itemNumber.text = "x${data.goodsNum}"
            binding.tvNumber.text = "共${data.goodsNum}件 合计"
            KlmUtils.showPrice(binding.tvPrice, data.platformMoney, false)
            // 1 待付款：付款、取消；3 待收货：确认收货；3/4 有物流；4 已完成、5 已取消：删除
            binding.btPay.visibility = if (state == 1) View.VISIBLE else View.GONE
            // Every button's visibility is set on every bind because rows are recycled; leaving
            // one out would keep a previous order's button showing. For example, state 3 shows
            // confirm-receipt and logistics, and state 4 shows logistics and delete.
            binding.btCancel.visibility = if (state == 1) View.VISIBLE else View.GONE
            binding.btTake.visibility = if (state == 3) View.VISIBLE else View.GONE
            binding.btLogistics.visibility = if (state == 3 || state == 4) View.VISIBLE else View.GONE
            binding.btDelete.visibility = if (state == 4 || state == 5) View.VISIBLE else View.GONE
            binding.btDetail.setOnClickListener { showDetail(data.orderId) }
            binding.btPay.setOnClickListener {
                toActivity(PayActivity::class.java, Bundle().apply { putInt("orderId", data.orderId) })
            }
            binding.btLogistics.setOnClickListener {
                // Uses the same set-then-post order as showDetail, so the logistics page finds
                // this order's id.
                model.currentOderId.value = data.orderId
                model.page.postValue(OrderActivity.PAGE_LOGISTICS)
            }
            binding.btCancel.setOnClickListener {
                confirmAction(data.orderId, "您确定要取消该订单？", "立即取消") { model.cancelOrder() }
            }
            binding.btDelete.setOnClickListener {
                confirmAction(data.orderId, "您确定要删除该订单？", "删除订单") { model.deleteOrder() }
            }
            binding.btTake.setOnClickListener {
                confirmAction(data.orderId, "请确认您已收到货物", "确认收货") { model.confirmTakeOrder() }
            }
        }
    }
}
