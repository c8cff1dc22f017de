/*
 * Lets the user pay one or more orders with one of three methods, then moves on to the success
 * screen. initData asks the presenter for the order's remaining time and balance. setInfo fills
 * those views and starts a countdown from expireTime. Tapping pay sends orderId and the selected
 * payType to the presenter. getPaySuccess finishes a balance payment at once, or runs PayUtils for
 * the other two methods and returns to the UI thread. paid broadcasts an "orderState" event, opens
 * GoodsPaySuccessActivity with the shown amount and bonus values, and closes this screen.
 */
package com.jallerex.shoplibrary.ui.shop

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jallerex.loginlibrary.bean.PayBean
import com.jallerex.loginlibrary.pay.PayUtils
import com.jallerex.shoplibrary.R
import com.jallerex.shoplibrary.bean.GoodsOrderSubmitBean
import com.jallerex.shoplibrary.presenter.shop.GoodsPayPresenter
import com.jallerex.yunlibrary.base.BaseActivity
import com.jallerex.yunlibrary.tools.MessageEvent
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.tools.ToolUtils
import com.jallerex.yunlibrary.tools.setViewClick
import com.jallerex.yunlibrary.tools.showPrice
import org.greenrobot.eventbus.EventBus

/**
 * 订单支付：支付宝(1)、微信(2) 走 PayUtils，余额(3) 由服务端直接扣款。
 * extra "orderId"（多个订单用逗号分隔）、"totalAmount"（显示用的金额文字）
 */
class GoodsPayActivity : BaseActivity<GoodsPayActivity, GoodsPayPresenter>() {

    /**
     * Read once from the intent. A missing extra becomes an empty string, which is still passed to
     * both presenter calls.
     */
    private val orderId by lazy { intent.getStringExtra("orderId") ?: "" }
    private val totalAmount by lazy { intent.getStringExtra("totalAmount") ?: "" }
    /**
     * 1 Alipay, 2 WeChat, 3 balance, matching the click ids and showPayType. Starts on the first
     * method.
     */
    private var payType = 1
    /**
     * Held so setInfo can cancel a running countdown before starting another, and onDestroy can
     * stop it. Stays null until setInfo sees a positive expireTime.
     */
    private var timer: CountDownTimer? = null

    override fun getLayout(): Int = R.layout.activity_goods_pay

    override fun initPresenter(): GoodsPayPresenter = GoodsPayPresenter()

    override fun initView() {
        super.initView()
        getheadLayout().setTitle("订单支付")
        // Shows the raw extra text first. setInfo replaces it with the server's formatted
        // totalAmount when that is non-null.
        findViewById<TextView>(R.id.tvPrice).text = totalAmount
        // Marks the default method before any tap.
        showPayType()
    }

    override fun initData() {
        super.initData()
        mPresenter?.goodsOrderPayTime(orderId)
    }

    override fun onClick() {
        super.onClick()
        setViewClick(false, findViewById<View>(R.id.clAlipay), findViewById<View>(R.id.clWechat),
            findViewById<View>(R.id.clBalance), findViewById<TextView>(R.id.tvPay)) {
            when (it.id) {
                R.id.clAlipay -> payType = 1
                R.id.clWechat -> payType = 2
                R.id.clBalance -> payType = 3
                // A tap is ignored while isRequest is true. Otherwise the current payType goes to
                // the presenter.
                R.id.tvPay -> if (!isRequest) mPresenter?.goodsPay(orderId, payType)
            }
            // Runs after every tap, including the pay button, so the highlighted icon follows
            // payType.
            showPayType()
        }
    }

    private fun showPayType() {
        findViewById<ImageView>(R.id.ivAlipay).isSelected = payType == 1
        findViewById<ImageView>(R.id.ivWechat).isSelected = payType == 2
        findViewById<ImageView>(R.id.ivBalance).isSelected = payType == 3
    }

    /**
     * 剩余支付时间与账户余额
     */
    fun setInfo(data: GoodsOrderSubmitBean.DataBean) {
        findViewById<TextView>(R.id.tvBalance).text = "可用余额 ¥${data.userBalance.showPrice()}"
        data.totalAmount?.let { findViewById<TextView>(R.id.tvPrice).text = it.showPrice() }
        // Cancelling first stops a second setInfo call from leaving two timers writing to tvTime.
        timer?.cancel()
        // expireTime is in seconds, and null counts as 0, which shows the expired text at once.
        // Example: 125 gives a 125000 ms timer that ticks every 1000 ms.
        val seconds = data.expireTime ?: 0L
        if (seconds > 0) {
            timer = object : CountDownTimer(seconds * 1000, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // millisUntilFinished / 1000 drops the fraction, so ToolUtils.setTime gets
                    // whole seconds left, e.g. 124600 ms becomes 124.
                    findViewById<TextView>(R.id.tvTime).text =
                        "支付剩余时间：${ToolUtils.setTime(millisUntilFinished / 1000)}"
                }

                override fun onFinish() {
                    findViewById<TextView>(R.id.tvTime).text = "订单已超时"
                }
            }.start()
        } else {
            findViewById<TextView>(R.id.tvTime).text = "订单已超时"
        }
        // Reached on both branches, after the views are filled.
        show()
    }

    /**
     * 拿到支付信息：余额支付已经付完；支付宝、微信由 SDK 付款，回调结果可能在子线程
     */
    fun getPaySuccess(payType: Int, data: PayBean.DataBean) {
        // The server has already taken balance payments, so no SDK step runs and the screen moves
        // straight on.
        if (payType == 3) {
            paid(data)
            return
        }
        // The result is posted with runOnUiThread before any view or activity work. Code 0 counts
        // as success. Any other code only shows a toast and leaves the user here to try again.
        PayUtils.pay(this, data, payType) { _, code ->
            runOnUiThread {
                if (code == 0) paid(data) else ToastUtil.showToast("支付失败")
            }
        }
    }

    private fun paid(data: PayBean.DataBean) {
        // The order detail and the order list reload to show the paid order.
        EventBus.getDefault().post(MessageEvent("orderState"))
        val bundle = Bundle()
        // Copied from tvPrice, so it is whatever setInfo or the extra last put there.
        bundle.putString("totalAmount", findViewById<TextView>(R.id.tvPrice).text.toString())
        // Null bonus values are sent as 0.0, which the success screen treats as no award.
        bundle.putDouble("givingForCash", data.givingForCash ?: 0.0)
        bundle.putDouble("givingDreamAmount", data.givingDreamAmount ?: 0.0)
        toActivity(GoodsPaySuccessActivity::class.java, bundle)
        // Finishing takes the pay screen off the back stack, so back from the success screen does
        // not return to a paid order.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so its callbacks don't write to views of a destroyed activity.
        timer?.cancel()
    }
}
