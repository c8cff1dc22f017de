/*
 * Shows the progress of the order held in model.currentInfo, built locally from its status and
 * tracking number. onResume asks the model to reload the order. The currentInfo observer turns the
 * result into a newest-first list of text and date pairs for the adapter. back returns to the
 * detail page.
 */
package com.jallerex.kelianmeng.order

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.ActivityOrderLogisticsBinding
import com.jallerex.kelianmeng.databinding.ItemOrderLogisticsBinding

/**
 * 采购订单物流：按订单的状态与快递单号列出进度，最新的在最上面
 */
class OrderLogisticsFragment : YdFragment<OrderModel, ActivityOrderLogisticsBinding>() {

    companion object {
        private var fragment: OrderLogisticsFragment? = null
        fun getInstance(): OrderLogisticsFragment {
            // A cached instance is reused only while it is not attached. Once it has been added, a
            // new one is created, so the same instance is never added twice.
            if (fragment == null || fragment!!.isAdded) fragment = OrderLogisticsFragment()
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the cache only if it still points at this instance, so a newer instance stays
        // cached.
        if (fragment === this) fragment = null
    }

    private var adapter: MyAdapter? = null

    override fun get_model(): Class<OrderModel> = OrderModel::class.java

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityOrderLogisticsBinding =
        ActivityOrderLogisticsBinding.inflate(inflater, container, false)

    override fun back() {
        model.page.postValue(OrderActivity.PAGE_DETAIL)
    }

    override fun initView() {
        binding.barRoot.title.text = "物流信息"
        adapter = MyAdapter()
        binding.container.layoutManager = LinearLayoutManager(context)
        binding.container.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        model.loadOrderInfo()
    }

    override fun initData() {
        model.currentInfo.observe(viewLifecycleOwner) { data ->
            if (data == null || data.orderId != model.currentOderId.value) return@observe
            val steps = ArrayList<Pair<String, String?>>()
            // Steps are added newest first. Status 4 with a tracking number gives four rows:
            // signed, shipped with the number, paid, and submitted. Status 1 or 5 gives only the
            // submitted row, which is the only row that carries a date.
            if (data.orderStatus == 4) steps.add("已签收，订单已完成" to null)
            if (data.orderStatus >= 3 && data.orderStatus != 5) {
                steps.add((if (TextUtils.isEmpty(data.shippingCode)) "商品已发货" else "商品已发货，快递单号：${data.shippingCode}") to null)
            }
            if (data.orderStatus >= 2 && data.orderStatus != 5) steps.add("订单已付款，等待平台发货" to null)
            steps.add("订单已提交" to data.createTime)
            adapter?.clearData()
            adapter?.addDatas(steps)
        }
    }

    inner class MyAdapter : BindRecyclerAdapter<Pair<String, String?>, ItemOrderLogisticsBinding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemOrderLogisticsBinding =
            ItemOrderLogisticsBinding.inflate(inflater, parent, false)

        override fun bindData(binding: ItemOrderLogisticsBinding, position: Int, data: Pair<String, String?>) {
            // The first row hides the connector line above it; INVISIBLE rather than GONE keeps
            // its space, so the rows stay aligned.
            binding.lineup.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
            binding.tvContent.text = data.first
            binding.tvDate.text = data.second ?: ""
        }
    }
}
