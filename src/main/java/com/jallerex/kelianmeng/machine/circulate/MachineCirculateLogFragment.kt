/*
 * Lists the user's circulation and pickup orders in a paged, pull-to-refresh list. load sends its
 * own request through the model's requestData, with the user id kept in SpUtils. The callback
 * fills the rows directly rather than going through a LiveData. Each row is two text lines built
 * in code: the kind, goods, count and state, then the nickname, mobile, delivery mode and creation
 * time.
 */
package com.jallerex.kelianmeng.machine.circulate

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.ActivityListBinding
import com.jallerex.kelianmeng.databinding.ItemMachineCirculateLogBinding
import com.jallerex.kelianmeng.net.ApiModel
import com.jallerex.kelianmeng.order.circulate.OrderCirculateEntity
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.utils.Constants

/**
 * Page PAGE_LOG: my circulation and pickup orders of every state, ten a page, newest first.
 */
class MachineCirculateLogFragment : YdFragment<MachineCirculateModel, ActivityListBinding>() {

    companion object {
        private var fragment: MachineCirculateLogFragment? = null

        /** One instance, replaced when the kept one is still added to an earlier screen or destroyed. */
        fun getInstance(): MachineCirculateLogFragment {
            if (fragment == null || fragment!!.isAdded) fragment = MachineCirculateLogFragment()
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (fragment === this) fragment = null
    }

    private var adapter: LogAdapter? = null
    private var pageNumber = 1

    override fun get_model(): Class<MachineCirculateModel> {
        return MachineCirculateModel::class.java
    }

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityListBinding {
        return ActivityListBinding.inflate(inflater, container, false)
    }

    override fun back() {
        model.page.postValue(MachineCirculateActivity.PAGE_MAIN)
    }

    override fun initView() {
        binding.barRoot.title.text = "流通记录"
        adapter = LogAdapter()
        binding.listRoot.container.adapter = adapter
    }

    override fun onClick() {
        binding.listRoot.refresh.setOnRefreshListener { load(1) }
        binding.listRoot.refresh.setOnLoadMoreListener { load(pageNumber + 1) }
    }

    override fun onResume() {
        super.onResume()
        load(1)
    }

    /** State 0 asks for orders of every state. */
    private fun load(number: Int) {
        val params = HashMap<String, Any>()
        params["orderState"] = 0
        params["pageNumber"] = number
        params["pageSize"] = 10
        params["userId"] = SpUtils.getInstance().getString(Constants.USERID, "")
        model.requestData(ApiModel.instance.API().getOrderCirculationList(params), object : Callback<OrderCirculateEntity>() {
            override fun onSuceess(entity: OrderCirculateEntity) {
                // The reply can arrive after the view is gone, when binding can no longer be used,
                // so it is dropped.
                if (view == null) return
                binding.listRoot.refresh.finishRefresh()
                binding.listRoot.refresh.finishLoadMore()
                // The spinners stop before the status check, so a failed reply still ends the
                // refresh or load more.
                if (entity.status != Constants.SUCCESS) return
                // pageNumber moves only on success. If page 3 fails, it stays 2 and the next load
                // more asks for page 3 again.
                pageNumber = number
                if (number == 1) adapter?.clearData()
                adapter?.addDatas(entity.datas)
                adapter?.notifyDataSetChanged()
                // A page of ten keeps load more on. Fewer rows, such as 6, mean this was the last
                // page.
                binding.listRoot.refresh.setEnableLoadMore((entity.datas?.size ?: 0) >= 10)
            }
        })
    }

    inner class LogAdapter : BindRecyclerAdapter<OrderCirculateEntity.InfoData, ItemMachineCirculateLogBinding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMachineCirculateLogBinding {
            // The row is a plain vertical box: a title line and a line of details.
            return ItemMachineCirculateLogBinding.inflate(inflater, parent, false).apply {
                // The two lines are added once for each created row and read back by child index 0
                // and 1 in bindData, so this order must match.
                root.addView(TextView(root.context).apply { textSize = 15f })
                root.addView(TextView(root.context).apply { textSize = 12f })
            }
        }

        override fun bindData(binding: ItemMachineCirculateLogBinding, position: Int, data: OrderCirculateEntity.InfoData) {
            // payType 4 marks a pickup, and every other payType is shown as circulation.
            val kind = if (data.payType == 4) "提货" else "流通"
            val state = when (data.orderState) {
                2 -> "待确认"
                3 -> "待收货"
                4 -> "已完成"
                5 -> "已取消"
                // Any state outside 2 to 6 shows no state text.
                6 -> "已拒绝"
                else -> ""
            }
            (binding.root.getChildAt(0) as TextView).text = "$kind ${data.goodsName ?: ""} ×${data.goodsNumber}　$state"
            (binding.root.getChildAt(1) as TextView).text =
                "${data.nickname ?: ""} ${data.mobile ?: ""}　${if (data.terms == 2) "邮寄" else "当面"}　${data.createTime ?: ""}"
        }
    }
}
