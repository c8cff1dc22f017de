/*
 * Shows one tab of the circulation order list and routes row actions through OrderCirculateModel.
 * The tab index selects both the cached LiveData to observe and, through STATES, the order state
 * sent to model.loadOrderList. Each delivered list replaces or extends the rows, depending on
 * pageNumber. Opening details, cancelling, deleting and confirming receipt all write
 * model.currentOderId first, then post a page or show a confirm dialog that acts on that id.
 */
package com.jallerex.kelianmeng.order.circulate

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
import com.jallerex.kelianmeng.utils.DialogCheckBuilder

/**
 * 流通订单列表的一页。标签下标 0..3 对应订单状态 0 全部 2 待确认 3 待收货 4 已完成
 */
class OrderCirculateItemFragment : YdFragment<OrderCirculateModel, InsetListBinding>() {

    companion object {
        /**
         * Maps tab index to order state: tab 1 asks for state 2 and tab 3 for state 4. The index
         * must be 0..3, because loadPage reads this array directly.
         */
        private val STATES = intArrayOf(0, 2, 3, 4)

        fun instance(index: Int): OrderCirculateItemFragment {
            val fragment = OrderCirculateItemFragment()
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
     * Holds the tab index from the arguments, not an order state; it becomes a state only through
     * STATES.
     */
    private var index = 0
    private var pageNumber = 1
    private var adapter: MyAdapter? = null

    override fun get_model(): Class<OrderCirculateModel> = OrderCirculateModel::class.java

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
    private fun cacheList(): MutableLiveData<List<OrderCirculateEntity.InfoData>> = when (index) {
        1 -> model.loadCacheOrderList1
        2 -> model.loadCacheOrderList2
        3 -> model.loadCacheOrderList3
        else -> model.loadCacheOrderList0
    }

    override fun initData() {
        cacheList().observe(viewLifecycleOwner) { list ->
            binding.refresh.finishRefresh()
            // The page-1 check runs when the list arrives, using the page last requested, so a
            // refresh result clears stale rows while load-more results append.
            if (pageNumber == 1) adapter?.clearData()
            adapter?.addDatas(list)
            // A page with fewer than 10 rows, or a null list, closes load-more: 9 rows closes it,
            // and 10 leaves it open.
            if ((list?.size ?: 0) < 10) binding.refresh.finishLoadMoreWithNoMoreData()
            else binding.refresh.finishLoadMore()
        }
        // 列表里取消、确认收货后详情会重新加载，删除后回到列表页：刷新当前页
        model.currentInfo.observe(viewLifecycleOwner) { if (isResumed) loadPage(1) }
        // Only the resumed tab reloads when the activity returns to the list page.
        model.page.observe(viewLifecycleOwner) { if (it == OrderCirculateActivity.PAGE_LIST && isResumed) loadPage(1) }
    }

    override fun onResume() {
        super.onResume()
        loadPage(1)
    }

    private fun loadPage(number: Int) {
        pageNumber = number
        if (number == 1) binding.refresh.setNoMoreData(false)
        // For example, tab 2 requests state 3, the orders awaiting receipt.
        model.loadOrderList(STATES[index], number)
    }

    private fun showDetail(orderId: Int) {
        model.currentOderId.value = orderId
        model.page.postValue(OrderCirculateActivity.PAGE_DETAIL)
    }

    inner class MyAdapter : BindRecyclerAdapter<OrderCirculateEntity.InfoData, ItemOrderCirculateBinding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemOrderCirculateBinding =
            ItemOrderCirculateBinding.inflate(inflater, parent, false)

        override fun bindData(binding: ItemOrderCirculateBinding, position: Int, data: OrderCirculateEntity.InfoData) {
            val state = data.orderState
            // payType 4 is labelled pickup; every other value is labelled circulation.
            val payType = if (data.payType == 4) "提货" else "流通"
            binding.itemTitle.text = data.goodsName
            binding.tvStatus.text = statusText(state)
            binding.itemTitleSub.text = "${payType}伙伴：${data.nickname}(${data.mobile})"
            // For example, terms 2, payType 4 and goodsNumber 5 give 邮寄提货, then a bar surrounded
            // by carriage returns, then 5台. Any terms value other than 2 reads 当面.
            binding.itemTabs.text = "${if (data.terms == 2) "邮寄" else "当面"}${payType}\r|\r${data.goodsNumber}台"
            binding.itemNumber.text = data.createTime
            // 2 待确认：取消；3 待收货：确认收货；5 已取消、6 已拒绝：删除
            binding.btCancel.visibility = if (state == 2) View.VISIBLE else View.GONE
            // All button visibilities are reset on each bind because rows are recycled; the
            // logistics button is always hidden in this list.
            binding.btTake.visibility = if (state == 3) View.VISIBLE else View.GONE
            binding.btDelete.visibility = if (state == 5 || state == 6) View.VISIBLE else View.GONE
            binding.btLogistics.visibility = View.GONE
            binding.btDetail.setOnClickListener { showDetail(data.orderIntegralId) }
            binding.btCancel.setOnClickListener {
                // The id is written on the click, before the dialog opens, because the dialog's
                // confirm calls a model action that takes no id and uses currentOderId.
                model.currentOderId.value = data.orderIntegralId
                showCheckView(object : DialogCheckBuilder("提示", "您确定要取消该订单？", "立即取消", "再想想") {
                    override fun confirm() = model.cancelOrder()
                })
            }
            binding.btDelete.setOnClickListener {
                model.currentOderId.value = data.orderIntegralId
                // The builder holds this fragment so that its confirm reaches the same model
                // instance.
                showCheckView(DeleteOrderCheckBuilder(this@OrderCirculateItemFragment))
            }
            binding.btTake.setOnClickListener {
                model.currentOderId.value = data.orderIntegralId
                showCheckView(TakeOrderCheckBuilder(this@OrderCirculateItemFragment))
            }
        }
    }
}
