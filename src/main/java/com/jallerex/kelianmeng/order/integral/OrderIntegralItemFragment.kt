/*
 * Shows one tab of the user's points orders and routes row actions through OrderIntegralModel. The
 * tab index selects the cached LiveData and, through STATES, the state passed to
 * model.loadOrderList. Each row action writes model.currentOderId first, then either posts a page
 * or shows an OrderHelper dialog that acts on that id.
 */
package com.jallerex.kelianmeng.order.integral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.InsetListBinding
import com.jallerex.kelianmeng.databinding.ItemOrderCirculateBinding

/**
 * 积分订单列表的一页。标签下标 0..3 对应订单状态 0 全部 2 待确认 3 待收货 4 已完成
 */
class OrderIntegralItemFragment : YdFragment<OrderIntegralModel, InsetListBinding>() {

    companion object {
        /**
         * Maps tab index to order state: tab 0 asks for 0 (all), tab 1 for 2, tab 2 for 3 and tab
         * 3 for 4. The index must be 0..3, because loadPage reads this array directly.
         */
        private val STATES = intArrayOf(0, 2, 3, 4)

        fun instance(index: Int): OrderIntegralItemFragment {
            val fragment = OrderIntegralItemFragment()
            fragment.arguments = Bundle().apply { putInt("index", index) }
            return fragment
        }

        /** 订单状态：2 待确认 3 待收货 4 已完成 5 已取消 6 已拒绝 */
        fun statusText(state: Int) = when (state) {
            2 -> "待确认"
            3 -> "待收货"
            4 -> "已完成"
            5 -> "已取消"
            6 -> "已拒绝"
            else -> ""
        }
    }

    /**
     * Tab index from the arguments; it defaults to 0, the all tab.
     */
    private var index = 0
    private var pageNumber = 1
    private var adapter: MyAdapter? = null

    override fun get_model(): Class<OrderIntegralModel> = OrderIntegralModel::class.java

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): InsetListBinding =
        InsetListBinding.inflate(inflater, container, false)

    override fun initView() {
        index = arguments?.getInt("index") ?: 0
        adapter = MyAdapter()
        binding.container.layoutManager = LinearLayoutManager(context)
        binding.container.adapter = adapter
        adapter?.setOnItemClickListener { _, _, data -> showDetail(data.orderIntegralId) }
        binding.refresh.setOnRefreshListener { loadPage(1) }
        binding.refresh.setOnLoadMoreListener { loadPage(pageNumber + 1) }
    }

    /**
     * Indices other than 1..3 observe loadCacheOrderList0.
     */
    private fun cacheList(): MutableLiveData<List<OrderIntegralEntity.InfoData?>> = when (index) {
        1 -> model.loadCacheOrderList1
        2 -> model.loadCacheOrderList2
        3 -> model.loadCacheOrderList3
        else -> model.loadCacheOrderList0
    }

    override fun initData() {
        cacheList().observe(viewLifecycleOwner) { list ->
            binding.refresh.finishRefresh()
            // Rows are cleared only for page 1, judged by the last requested page at the moment
            // the list arrives.
            if (pageNumber == 1) adapter?.clearData()
            adapter?.addDatas(list)
            // Fewer than 10 rows ends paging; for example, 4 rows shows no more data.
            if ((list?.size ?: 0) < 10) binding.refresh.finishLoadMoreWithNoMoreData()
            else binding.refresh.finishLoadMore()
        }
        // 列表里取消、确认收货后详情会重新加载，删除后回到列表页：刷新当前页
        model.currentInfo.observe(viewLifecycleOwner) { if (isResumed) loadPage(1) }
        // Only the resumed tab reloads when the activity returns to the list page.
        model.page.observe(viewLifecycleOwner) { if (it == OrderIntegralActivity.PAGE_LIST && isResumed) loadPage(1) }
    }

    override fun onResume() {
        super.onResume()
        loadPage(1)
    }

    private fun loadPage(number: Int) {
        pageNumber = number
        if (number == 1) binding.refresh.setNoMoreData(false)
        // For example, tab 1 requests state 2, the orders awaiting confirmation.
        model.loadOrderList(STATES[index], number)
    }

    private fun showDetail(orderId: Int) {
        // setValue stores the id immediately, and the page change posted after it arrives later,
        // so the detail page sees this id.
        model.currentOderId.value = orderId
        model.page.postValue(OrderIntegralActivity.PAGE_DETAIL)
    }

    inner class MyAdapter : BindRecyclerAdapter<OrderIntegralEntity.InfoData, ItemOrderCirculateBinding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemOrderCirculateBinding =
            ItemOrderCirculateBinding.inflate(inflater, parent, false)

        override fun bindData(binding: ItemOrderCirculateBinding, position: Int, data: OrderIntegralEntity.InfoData) {
            val state = data.orderState
            binding.itemTitle.text = data.goodsName
            binding.tvStatus.text = statusText(state)
            // payType 2 names the exchange partner; any other value shows a platform exchange.
            binding.itemTitleSub.text = if (data.payType == 2) "兑换伙伴：${data.nickname}(${data.mobile})" else "平台兑换"
            binding.itemTabs.text = "${if (data.terms == 2) "邮寄" else "当面"}兑换\r|\r${data.goodsNumber}台"
            // Shows the points amount where the other order lists show the creation time.
            binding.itemNumber.text = "${data.money}积分"
            // 2 待确认：取消；3 待收货：确认收货；5 已取消：删除
            binding.btCancel.visibility = if (state == 2) View.VISIBLE else View.GONE
            // Visibilities are reset on each bind because rows are recycled. Delete is offered
            // only for state 5, not state 6, and logistics is always hidden.
            binding.btTake.visibility = if (state == 3) View.VISIBLE else View.GONE
            binding.btDelete.visibility = if (state == 5) View.VISIBLE else View.GONE
            binding.btLogistics.visibility = View.GONE
            binding.btDetail.setOnClickListener { showDetail(data.orderIntegralId) }
            binding.btCancel.setOnClickListener {
                // The id is set before the dialog opens because OrderHelper's confirm actions take
                // no id.
                model.currentOderId.value = data.orderIntegralId
                showCheckView(OrderHelper.cancelCheckBuilder(this@OrderIntegralItemFragment))
            }
            binding.btDelete.setOnClickListener {
                model.currentOderId.value = data.orderIntegralId
                showCheckView(OrderHelper.deleteCheckBuilder(this@OrderIntegralItemFragment))
            }
            binding.btTake.setOnClickListener {
                model.currentOderId.value = data.orderIntegralId
                showCheckView(OrderHelper.takeCheckBuilder(this@OrderIntegralItemFragment))
            }
        }
    }
}
