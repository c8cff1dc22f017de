/*
 * Shows one tab of received partner requests, either circulation or pickup, and lets the user
 * reject a waiting request or pick machines for it. The tab index selects both the cached LiveData
 * and the payType sent to model.loadOrderList. Picking machines keeps the row's order id in
 * chooseOrderId and opens MachineChooseActivity with the goods id and quantity. On success,
 * activityResult stores the id and the machine string in the model and posts the confirm page.
 */
package com.jallerex.kelianmeng.order.dispatch

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.InsetListBinding
import com.jallerex.kelianmeng.databinding.ItemOrderCirculateBinding
import com.jallerex.kelianmeng.machine.MachineChooseActivity
import com.jallerex.kelianmeng.order.circulate.OrderCirculateEntity
import com.jallerex.kelianmeng.order.circulate.OrderCirculateItemFragment
import com.jallerex.kelianmeng.utils.DialogCheckBuilder

/**
 * 收到的申请列表的一页。标签下标 0 流通申请（payType 3），1 提货申请（payType 4）
 */
class OrderDispatchItemFragment : YdFragment<OrderDispatchModel, InsetListBinding>() {

    companion object {
        fun instance(index: Int): OrderDispatchItemFragment {
            val fragment = OrderDispatchItemFragment()
            fragment.arguments = Bundle().apply { putInt("index", index) }
            return fragment
        }
    }

    private var index = 0
    private var pageNumber = 1
    /**
     * Order id of the row whose machines are being chosen. The chooser's result carries only the
     * machine string, so this field links the result back to the order.
     */
    private var chooseOrderId = 0
    private var adapter: MyAdapter? = null

    override fun get_model(): Class<OrderDispatchModel> = OrderDispatchModel::class.java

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
     * Tab 1 observes list 1; every other index uses list 0.
     */
    private fun cacheList(): MutableLiveData<List<OrderCirculateEntity.InfoData>> =
        if (index == 1) model.loadCacheOrderList1 else model.loadCacheOrderList0

    override fun initData() {
        cacheList().observe(viewLifecycleOwner) { list ->
            binding.refresh.finishRefresh()
            if (pageNumber == 1) adapter?.clearData()
            adapter?.addDatas(list)
            // Fewer than 10 rows marks the last page; 10 or more keeps load-more open.
            if ((list?.size ?: 0) < 10) binding.refresh.finishLoadMoreWithNoMoreData()
            else binding.refresh.finishLoadMore()
        }
        // 列表里拒绝后详情会重新加载：刷新当前页
        model.currentInfo.observe(viewLifecycleOwner) { if (isResumed) loadPage(1) }
    }

    override fun onResume() {
        super.onResume()
        // Each resume, including the return from the machine chooser, reloads page 1.
        loadPage(1)
    }

    private fun loadPage(number: Int) {
        pageNumber = number
        if (number == 1) binding.refresh.setNoMoreData(false)
        // Tab 1 requests payType 4 (pickup); any other index requests 3 (circulation).
        model.loadOrderList(if (index == 1) 4 else 3, number)
    }

    private fun showDetail(orderId: Int) {
        model.currentOderId.value = orderId
        model.page.postValue(OrderDispatchActivity.PAGE_DETAIL)
    }

    /**
     * 选好机具后去确认订单
     */
    override fun activityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // If the chooser was cancelled or the machine extra is missing, nothing happens and
            // the list stays in place.
            result.data?.getStringExtra("machine")?.let {
                // The id and machine are written with setValue before the confirm page is posted,
                // so that page finds both when it opens.
                model.currentOderId.value = chooseOrderId
                model.currentMachine.value = it
                model.page.postValue(OrderDispatchActivity.PAGE_CONFIRM)
            }
        }
    }

    inner class MyAdapter : BindRecyclerAdapter<OrderCirculateEntity.InfoData, ItemOrderCirculateBinding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemOrderCirculateBinding {
            val binding = ItemOrderCirculateBinding.inflate(inflater, parent, false)
            // Button texts and the always-hidden buttons are set once at inflation. bindData never
            // changes them, so recycled rows keep these settings.
            binding.btCancel.text = "拒绝申请"
            binding.btTake.text = "选择机具"
            binding.btDelete.visibility = View.GONE
            binding.btLogistics.visibility = View.GONE
            return binding
        }

        override fun bindData(binding: ItemOrderCirculateBinding, position: Int, data: OrderCirculateEntity.InfoData) {
            val payType = if (data.payType == 4) "提货" else "流通"
            binding.itemTitle.text = data.goodsName
            // Uses the circulation order status labels; for example, state 2 shows 待确认.
            binding.tvStatus.text = OrderCirculateItemFragment.statusText(data.orderState)
            binding.itemTitleSub.text = "申请伙伴：${data.nickname}(${data.mobile})"
            binding.itemTabs.text = "${if (data.terms == 2) "邮寄" else "当面"}${payType}\r|\r${data.goodsNumber}台"
            binding.itemNumber.text = data.createTime
            // 只有待确认的申请可以拒绝或选择机具
            val waiting = data.orderState == 2
            binding.btCancel.visibility = if (waiting) View.VISIBLE else View.GONE
            binding.btTake.visibility = if (waiting) View.VISIBLE else View.GONE
            binding.btDetail.setOnClickListener { showDetail(data.orderIntegralId) }
            // Here the id is set only when the user confirms the rejection, and cancelOrder then
            // acts on it.
            binding.btCancel.setOnClickListener {
                showCheckView(object : DialogCheckBuilder("提示", "是否拒绝伙伴的申请？", "拒绝申请", "再想想") {
                    override fun confirm() {
                        model.currentOderId.value = data.orderIntegralId
                        model.cancelOrder()
                    }
                })
            }
            binding.btTake.setOnClickListener {
                // Remembered before launch. Tapping another row overwrites it, so the result is
                // paired with the row launched last.
                chooseOrderId = data.orderIntegralId
                val bundle = Bundle()
                bundle.putInt("id", data.goodsId)
                // The chooser receives the goods id and the number of machines the request asks
                // for.
                bundle.putInt("number", data.goodsNumber)
                toActivityResult(MachineChooseActivity::class.java, bundle)
            }
        }
    }
}
