/*
 * Shows one purchase order inside OrderActivity and offers the actions its status allows. onResume
 * asks OrderModel to load the current order, and the currentInfo observer fills every view through
 * onSucceedInfo. The pay countdown runs toward the order's expiry until onPause stops it. Cancel,
 * delete and confirm-receipt each go through a confirm dialog before calling the model, and the
 * logistics view is reached by posting a page to model.page. The machine codes feed two adapters:
 * the card shows the first three, and a bottom dialog shows them all.
 */
package com.jallerex.kelianmeng.order

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.ActivityOrderDetailBinding
import com.jallerex.kelianmeng.databinding.ItemMachineCheckBinding
import com.jallerex.kelianmeng.databinding.ItemTitle1Binding
import com.jallerex.kelianmeng.machine.MachineEntity
import com.jallerex.kelianmeng.order.pay.PayActivity
import com.jallerex.kelianmeng.utils.DialogCheckBuilder
import com.jallerex.kelianmeng.utils.DimenUtils
import com.jallerex.kelianmeng.utils.KlmUtils
import com.jallerex.yunlibrary.base.WebviewActivity
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.tools.ToolUtils
import com.jallerex.yunlibrary.view.DialogViews

/**
 * 采购订单详情
 */
class OrderDetailFragment : YdFragment<OrderModel, ActivityOrderDetailBinding>() {

    companion object {
        private var fragment: OrderDetailFragment? = null
        fun getInstance(): OrderDetailFragment {
            // Reuses the cached instance only while it is detached; an attached one is replaced,
            // so the same fragment is never added twice.
            if (fragment == null || fragment!!.isAdded) fragment = OrderDetailFragment()
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the cache only if it still holds this instance.
        if (fragment === this) fragment = null
    }

    private var adapter: MyAdapter? = null
    private var dialogAdapter: DialogAdapter? = null
    /**
     * The pay countdown; it is replaced on each status update and stopped on pause.
     */
    private var mTimer: CountDownTimer? = null

    override fun get_model(): Class<OrderModel> = OrderModel::class.java

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityOrderDetailBinding =
        ActivityOrderDetailBinding.inflate(inflater, container, false)

    override fun back() {
        model.page.postValue(OrderActivity.PAGE_LIST)
    }

    override fun initView() {
        binding.barRoot.title.text = "订单详情"
        adapter = MyAdapter()
        binding.rvList.adapter = adapter
        binding.rvList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        dialogAdapter = DialogAdapter()
        // Every order hides the user block and labels its price 实付款.
        binding.llUser.visibility = View.GONE
        binding.tvPriceTitle.text = "实付款"
    }

    override fun onClick() {
        binding.tvService.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", "联系客服")
            bundle.putString("url", StringBuffer().append("https://imh5.feige.cn/?id=").append("YOUR_FEIGE_ID").toString())
            toActivity(WebviewActivity::class.java, bundle)
        }
        // Switches OrderActivity to its logistics page.
        binding.tvLofistics.setOnClickListener { model.page.postValue(OrderActivity.PAGE_LOGISTICS) }
        binding.flMore.setOnClickListener { showListDialog() }
        binding.btPay.setOnClickListener {
            // Passes the current order id, or 0 when none is set.
            toActivity(PayActivity::class.java, Bundle().apply { putInt("orderId", model.currentOderId.value ?: 0) })
        }
        binding.btCancel.setOnClickListener {
            showCheckView(object : DialogCheckBuilder("提示", "您确定要取消该订单？", "立即取消", "再想想") {
                // Runs only after the user picks 立即取消 in the dialog.
                override fun confirm() = model.cancelOrder()
            })
        }
        binding.btDelete.setOnClickListener {
            showCheckView(object : DialogCheckBuilder("提示", "您确定要删除该订单？", "删除订单", "再想想") {
                override fun confirm() = model.deleteOrder()
            })
        }
        binding.btTake.setOnClickListener {
            showCheckView(object : DialogCheckBuilder("提示", "请确认您已收到货物", "确认收货", "再想想") {
                override fun confirm() = model.confirmTakeOrder()
            })
        }
        binding.tvOrderSnCopy.setOnClickListener {
            val clip = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the order number as it is shown on screen.
            clip.text = binding.tvOrderSn.text
            Toast.makeText(activity, "已复制订单号到粘贴板", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // The order is read again each time the page comes back, so its status and buttons are
        // refreshed.
        model.loadOrderInfo()
    }

    override fun onPause() {
        super.onPause()
        // Stops the countdown while off screen; the next resume reloads the order, and the
        // observer starts a new timer.
        mTimer?.cancel()
    }

    override fun initData() {
        model.currentInfo.observe(viewLifecycleOwner) { onSucceedInfo(it) }
    }

    private fun onSucceedInfo(data: OrderEntity.InfoData?) {
        // 只显示当前订单：列表里先看过的订单不会闪现
        if (data == null || data.orderId != model.currentOderId.value) return
        val state = data.orderStatus
        binding.tvStatus.text = OrderItemFragment.statusText(state)
        // Gives an explanation for statuses 1 to 5; any other value leaves it empty.
        binding.tvStatusExplain.text = when (state) {
            1 -> "请在规定时间内完成支付，超时订单将自动取消"
            2 -> "您已付款，等待平台发货"
            3 -> "平台已为您发货，请注意查收"
            4 -> "订单已完成 欢迎您再次购买"
            5 -> "您的订单已取消"
            else -> ""
        }
        GlideUtils.setValue(context, data.originalImg, binding.goods.itemImg)
        binding.goods.itemTitle.text = data.title
        binding.goods.itemTitleSub.text = ""
        KlmUtils.showPrice(binding.goods.itemPrice, data.goodsPrice, false)
        binding.goods.itemNumber.text = "x${data.goodsNum}"
        val address = data.addressInfoDto
        // An order with no address hides the address block.
        binding.llAddress.visibility = if (address == null) View.GONE else View.VISIBLE
        binding.tvAddress.text = "${address?.province}${address?.city}${address?.district}${address?.detailAddress}"
        binding.tvAddressSup.text = "${address?.consignee}\r\t${address?.mobile}"
        KlmUtils.showPrice(binding.tvPrice, data.platformMoney, true)
        // shippingPrice is a code: 1 shows 到付, 2 shows 包邮, and anything else shows 快递配送.
        binding.tvFreight.text = when (data.shippingPrice) {
            1 -> "到付"
            2 -> "包邮"
            else -> "快递配送"
        }
        // An empty note shows 无.
        binding.tvNote.text = if (TextUtils.isEmpty(data.message)) "无" else data.message
        binding.tvOrderSn.text = data.orderSn
        binding.tvOrderCreateDate.text = data.createTime
        // A missing tracking number shows 暂无物流信息 rather than an empty label.
        binding.tvLofistics.text = if (TextUtils.isEmpty(data.shippingCode)) "暂无物流信息" else "快递单号：${data.shippingCode}"
        // 各状态可做的操作：1 付款/取消，3 确认收货，3、4 查看物流，4、5 删除
        binding.tvLofistics.visibility = if (state == 3 || state == 4) View.VISIBLE else View.GONE
        binding.btPay.visibility = if (state == 1) View.VISIBLE else View.GONE
        binding.btCancel.visibility = if (state == 1) View.VISIBLE else View.GONE
        binding.btTake.visibility = if (state == 3) View.VISIBLE else View.GONE
        binding.btDelete.visibility = if (state == 4 || state == 5) View.VISIBLE else View.GONE
        // Only unpaid orders pass their expiry; 0 hides the timer and cancels any running one.
        showTimer(if (state == 1) data.orderGuoqiTime else 0)

        // A null code list counts as empty and hides the block.
        val codes = data.goodsCode ?: emptyList()
        binding.llList.visibility = if (codes.isNotEmpty()) View.VISIBLE else View.GONE
        // For example, with 5 codes the card lists 3, the title reads 5台, and the more button
        // opens all 5 in the dialog; with 3 or fewer codes the button is hidden.
        binding.flMore.visibility = if (codes.size > 3) View.VISIBLE else View.GONE
        binding.listTitle.text = data.title
        binding.listTabs.text = "${codes.size}台"
        // Both adapters are cleared first, so a repeated delivery of the same order does not stack
        // rows.
        adapter?.clearData()
        dialogAdapter?.clearData()
        adapter?.addDatas(if (codes.size > 3) codes.subList(0, 3) else codes)
        dialogAdapter?.addDatas(codes)
    }

    /**
     * 待付款订单显示剩余支付时间；guoqiTime 为过期时刻（秒）
     */
    private fun showTimer(guoqiTime: Long) {
        mTimer?.cancel()
        binding.tvPayTimer.visibility = if (guoqiTime > 0) View.VISIBLE else View.GONE
        if (guoqiTime <= 0) return
        // The expiry in seconds becomes milliseconds minus now, so an expiry 90 s ahead gives
        // 90000 ms, ticking each second; an expiry already passed gives a non-positive span, and
        // the timer goes straight to 已超时.
        mTimer = object : CountDownTimer(guoqiTime * 1000 - System.currentTimeMillis(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The whole seconds left are passed to ToolUtils.setTime for display.
                binding.tvPayTimer.text = "剩余支付时间：${ToolUtils.setTime(millisUntilFinished / 1000)}"
            }

            override fun onFinish() {
                binding.tvPayTimer.text = "已超时"
            }
        }.start()
    }

    private fun showListDialog() {
        // Opens a bottom dialog, which needs an attached activity through mActivity.
        val dialog = DialogViews.showDialog(mActivity!!, Gravity.BOTTOM, R.style.styleBottom, R.layout.dialog_list)
        dialog.window!!.findViewById<TextView>(R.id.tvTitle).text = "全部机具"
        dialog.window!!.findViewById<View>(R.id.ivClose).setOnClickListener { dialog.dismiss() }
        val rvList = dialog.window!!.findViewById<RecyclerView>(R.id.rlList)
        rvList.setBackgroundResource(R.color.app_bg)
        // Reuses dialogAdapter, which onSucceedInfo has already filled with every code.
        rvList.adapter = dialogAdapter
        rvList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
    }

    inner class MyAdapter : BindRecyclerAdapter<MachineEntity.DataBean, ItemTitle1Binding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemTitle1Binding {
            val binding = ItemTitle1Binding.inflate(inflater, parent, false)
            binding.itemNumber.visibility = View.INVISIBLE
            // Sets 15 dp of padding on the top and sides and none below; the count view is hidden
            // but keeps its space.
            binding.root.setPadding(DimenUtils.dp2px(15), DimenUtils.dp2px(15), DimenUtils.dp2px(15), 0)
            return binding
        }

        override fun bindData(binding: ItemTitle1Binding, position: Int, data: MachineEntity.DataBean) {
            binding.itemTitle.text = data.code
        }
    }

    inner class DialogAdapter : BindRecyclerAdapter<MachineEntity.DataBean, ItemMachineCheckBinding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMachineCheckBinding {
            val binding = ItemMachineCheckBinding.inflate(inflater, parent, false)
            binding.tvExplain.visibility = View.VISIBLE
            binding.check.visibility = View.GONE
            return binding
        }

        override fun bindData(binding: ItemMachineCheckBinding, position: Int, data: MachineEntity.DataBean) {
            binding.tvTitle.text = data.code
            // Falls back to the order title when the code has no goods name.
            binding.tvExplain.text = data.goodsName ?: model.currentInfo.value?.title
        }
    }
}
