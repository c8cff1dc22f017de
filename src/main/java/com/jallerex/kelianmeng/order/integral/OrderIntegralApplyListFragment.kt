/*
 * Lists points-exchange requests sent to the user, with paging, rejection and a hand-off to
 * machine selection. It observes model.loadApplyCacheOrderList and requests pages with
 * model.loadOrderApplyList. After a successful machine choice, it stores the remembered order id
 * and machine in the model and posts the confirm page. back returns to the points order list page.
 */
package com.jallerex.kelianmeng.order.integral

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.ActivityListBinding
import com.jallerex.kelianmeng.databinding.ItemOrderCirculateBinding
import com.jallerex.kelianmeng.machine.MachineChooseActivity
import com.jallerex.kelianmeng.utils.DialogCheckBuilder

/**
 * 兑换申请：伙伴向我提交的积分兑换。待确认的申请可拒绝，或选择机具后去确认兑换
 */
class OrderIntegralApplyListFragment : YdFragment<OrderIntegralModel, ActivityListBinding>() {

    companion object {
        private var fragment: OrderIntegralApplyListFragment? = null
        fun getInstance(): OrderIntegralApplyListFragment {
            // The cached instance is reused whenever it exists, even if it is already added.
            if (fragment == null) fragment = OrderIntegralApplyListFragment()
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the cache only if it still holds this instance, so a newer instance stays cached.
        if (fragment === this) fragment = null
    }

    /**
     * Page last requested; the observer reads it to clear the rows when page 1 arrives.
     */
    private var pageNumber = 1
    /**
     * Order id of the row sent to the machine chooser. It is needed because the result holds only
     * the machine string.
     */
    private var chooseOrderId = 0
    private var adapter: MyAdapter? = null

    override fun get_model(): Class<OrderIntegralModel> = OrderIntegralModel::class.java

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityListBinding =
        ActivityListBinding.inflate(inflater, container, false)

    override fun back() {
        model.page.postValue(OrderIntegralActivity.PAGE_LIST)
    }

    override fun initView() {
        binding.barRoot.title.text = "兑换申请"
        adapter = MyAdapter()
        binding.listRoot.container.layoutManager = LinearLayoutManager(context)
        binding.listRoot.container.adapter = adapter
        binding.listRoot.refresh.setOnRefreshListener { loadPage(1) }
        binding.listRoot.refresh.setOnLoadMoreListener { loadPage(pageNumber + 1) }
    }

    override fun initData() {
        model.loadApplyCacheOrderList.observe(viewLifecycleOwner) { list ->
            binding.listRoot.refresh.finishRefresh()
            // A page-1 delivery replaces the rows; higher pages append.
            if (pageNumber == 1) adapter?.clearData()
            adapter?.addDatas(list)
            // Fewer than 10 rows, or a null list, ends paging; 10 rows keeps load-more open.
            if ((list?.size ?: 0) < 10) binding.listRoot.refresh.finishLoadMoreWithNoMoreData()
            else binding.listRoot.refresh.finishLoadMore()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume, including the return from the chooser, reloads page 1.
        loadPage(1)
    }

    private fun loadPage(number: Int) {
        pageNumber = number
        // Clears the no-more-data state that a short earlier page may have set.
        if (number == 1) binding.listRoot.refresh.setNoMoreData(false)
        model.loadOrderApplyList(number)
    }

    /**
     * 选好机具后去确认兑换
     */
    override fun activityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getStringExtra("machine")?.let {
                model.currentOderId.value = chooseOrderId
                model.currentMachine.value = it
                model.page.postValue(OrderIntegralActivity.PAGE_CONFIRM)
            }
        }
    }

    inner class MyAdapter : BindRecyclerAdapter<OrderIntegralEntity.InfoData, ItemOrderCirculateBinding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemOrderCirculateBinding {
            val binding = ItemOrderCirculateBinding.inflate(inflater, parent, false)
            binding.btCancel.text = "拒绝申请"
            binding.btTake.text = "选择机具"
            // The detail button is hidden and no row click listener is set, so this list never
            // opens a detail page.
            binding.btDetail.visibility = View.GONE
            binding.btDelete.visibility = View.GONE
            binding.btLogistics.visibility = View.GONE
            return binding
        }

        override fun bindData(binding: ItemOrderCirculateBinding, position: Int, data: OrderIntegralEntity.InfoData) {
            binding.itemTitle.text = data.goodsName
            // Status labels come from the points order list; for example, 6 shows 已拒绝.
            binding.tvStatus.text = OrderIntegralItemFragment.statusText(data.orderState)
            binding.itemTitleSub.text = "申请伙伴：${data.nickname}(${data.mobile})"
            binding.itemTabs.text = "${if (data.terms == 2) "邮寄" else "当面"}兑换\r|\r${data.goodsNumber}台"
            binding.itemNumber.text = data.createTime
            // 只有待确认的申请可以拒绝或选择机具
            val waiting = data.orderState == 2
            binding.btCancel.visibility = if (waiting) View.VISIBLE else View.GONE
            binding.btTake.visibility = if (waiting) View.VISIBLE else View.GONE
            binding.btCancel.setOnClickListener {
                showCheckView(object : DialogCheckBuilder("提示", "是否拒绝伙伴的兑换申请？", "拒绝申请", "再想想") {
                    override fun confirm() {
                        // Resetting to page 1 makes the next delivered list replace the rows
                        // instead of being appended. cancelApplyOrder takes the id directly, so
                        // currentOderId is left unchanged.
                        pageNumber = 1
                        model.cancelApplyOrder(data.orderIntegralId)
                    }
                })
            }
            binding.btTake.setOnClickListener {
                // Stored before launch; the result handler pairs it with the chosen machine.
                chooseOrderId = data.orderIntegralId
                val bundle = Bundle()
                bundle.putInt("id", data.goodsId)
                bundle.putInt("number", data.goodsNumber)
                toActivityResult(MachineChooseActivity::class.java, bundle)
            }
        }
    }
}
