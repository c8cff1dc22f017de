/*
 * Shows one transfer order: its status and explanation, the original and new machine, count, paid
 * amount, order number and times, and the codes of the machines involved. On each resume it asks
 * the model to load the detail of currentOderId, which the list sets before turning here. It then
 * renders whatever currentInfo later holds. The back action and the customer-service and copy
 * buttons only post a page, open a web page or write the clipboard; nothing here changes the
 * order.
 */
package com.jallerex.kelianmeng.order.transfer

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.ActivityOrderTransferDetailBinding
import com.jallerex.kelianmeng.databinding.ItemTitle1Binding
import com.jallerex.kelianmeng.machine.MachineEntity
import com.jallerex.kelianmeng.utils.DimenUtils
import com.jallerex.kelianmeng.utils.KlmUtils
import com.jallerex.yunlibrary.base.WebviewActivity

/**
 * 置换订单详情：原机具、置换后机具、机具编号、数量与金额
 */
class OrderTransferDetailFragment : YdFragment<OrderTransferModel, ActivityOrderTransferDetailBinding>() {

    companion object {
        /**
         * Cached instance returned by getInstance; onDestroy clears it only when the destroyed
         * fragment is this cached one, so a later call builds a fresh fragment.
         */
        private var fragment: OrderTransferDetailFragment? = null
        fun getInstance(): OrderTransferDetailFragment {
            if (fragment == null) fragment = OrderTransferDetailFragment()
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (fragment === this) fragment = null
    }

    private var adapter: MyAdapter? = null

    override fun get_model(): Class<OrderTransferModel> = OrderTransferModel::class.java

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityOrderTransferDetailBinding =
        ActivityOrderTransferDetailBinding.inflate(inflater, container, false)

    override fun back() {
        // Asks the model to show the list page instead of finishing the screen.
        model.page.postValue(OrderTransferActivity.PAGE_LIST)
    }

    override fun initView() {
        binding.barRoot.title.text = "订单详情"
        binding.itemTitle.text = "机具置换"
        binding.tvPriceTitle.text = "支付金额"
        adapter = MyAdapter()
        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.rvList.adapter = adapter
    }

    override fun onClick() {
        binding.tvService.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", "联系客服")
            bundle.putString("url", StringBuffer().append("https://imh5.feige.cn/?id=").append("YOUR_FEIGE_ID").toString())
            toActivity(WebviewActivity::class.java, bundle)
        }
        binding.tvOrderSnCopy.setOnClickListener {
            val clip = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the order number as the view currently shows it, so before the detail arrives
            // it copies whatever text the view holds.
            clip.text = binding.tvOrderSn.text
            Toast.makeText(activity, "已复制订单号到粘贴板", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the status and completion time are fetched again each time
        // the page comes back.
        model.loadOrderInfo()
    }

    override fun initData() {
        // currentInfo may still hold an earlier order's detail, which LiveData delivers again on
        // observe; the turnId check skips it until the requested order arrives.
        model.currentInfo.observe(viewLifecycleOwner) { data ->
            if (data == null || data.turnId != model.currentOderId.value) return@observe
            binding.tvStatus.text = OrderTransferListFragment.statusText(data.orderState)
            binding.tvStatusExplain.text = when (data.orderState) {
                0 -> "订单待支付，支付后完成置换"
                1 -> "机具置换已完成"
                2 -> "订单已取消"
                else -> ""
            }
            binding.itemOriginal.text = data.goodsName
            binding.itemNow.text = data.turnGoodsName
            binding.tvNumber.text = "${data.number}台"
            KlmUtils.showPrice(binding.tvPrice, data.price, true)
            binding.tvOrderSn.text = data.orderSn
            binding.tvOrderCreateDate.text = data.createTime
            // A null or empty completion time shows "-".
            binding.tvOrderCompletionDate.text = if (TextUtils.isEmpty(data.completionTime)) "-" else data.completionTime
            val codes = data.goodsCodes ?: emptyList()
            // A null code list counts as empty, and the codes section v02 is hidden when there are
            // none.
            binding.v02.visibility = if (codes.isEmpty()) View.GONE else View.VISIBLE
            adapter?.clearData()
            adapter?.addDatas(codes)
        }
    }

    inner class MyAdapter : BindRecyclerAdapter<MachineEntity.DataBean, ItemTitle1Binding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemTitle1Binding {
            val binding = ItemTitle1Binding.inflate(inflater, parent, false)
            // The number slot is hidden but keeps its space; rows are padded 15dp left and right
            // and 10dp on top, none below.
            binding.itemNumber.visibility = View.INVISIBLE
            binding.root.setPadding(DimenUtils.dp2px(15), DimenUtils.dp2px(10), DimenUtils.dp2px(15), 0)
            return binding
        }

        override fun bindData(binding: ItemTitle1Binding, position: Int, data: MachineEntity.DataBean) {
            binding.itemTitle.text = data.code
        }
    }
}
