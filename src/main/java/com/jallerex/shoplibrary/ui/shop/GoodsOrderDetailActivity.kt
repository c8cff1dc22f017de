/*
 * Shows one shop order and lets the user act on it according to its status. initData asks the
 * presenter for the order whose id came in the launching intent. getSuccess takes the loaded
 * order, stores it and its status, then fills the hint, the two action buttons, the countdown,
 * address, logistics, goods list and price rows. The shared click handler reads orderStatus to
 * decide whether a button navigates or calls the presenter. A finished countdown or an EventBus
 * "orderState" message calls initData again to reload. initView registers with EventBus and
 * onDestroy unregisters it and cancels the countdown, so the two must stay paired.
 */
package com.jallerex.shoplibrary.ui.shop

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.jallerex.shoplibrary.R
import com.jallerex.shoplibrary.adapter.GoodsOrderDetailGoodsAdapter
import com.jallerex.shoplibrary.bean.GoodsBean
import com.jallerex.shoplibrary.bean.GoodsOrderDetailBean
import com.jallerex.shoplibrary.presenter.shop.GoodsOrderDetailPresenter
import com.jallerex.shoplibrary.tools.ShopDialogViews
import com.jallerex.shoplibrary.tools.ShopUtils
import com.jallerex.yunlibrary.base.BaseActivity
import com.jallerex.yunlibrary.tools.ClipboardUtils
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.tools.MessageEvent
import com.jallerex.yunlibrary.tools.StringUtils
import com.jallerex.yunlibrary.tools.ToolUtils
import com.jallerex.yunlibrary.tools.setViewClick
import com.jallerex.yunlibrary.tools.showPrice
import com.jallerex.yunlibrary.view.DialogViews

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GoodsOrderDetailActivity : BaseActivity<GoodsOrderDetailActivity, GoodsOrderDetailPresenter>() {

    override fun getLayout(): Int {
        return R.layout.activity_goods_order_detail
    }

    override fun initPresenter(): GoodsOrderDetailPresenter {
        return GoodsOrderDetailPresenter()
    }

    /**
     * A missing extra gives an empty id, which is still sent to the presenter and put into every
     * bundle built here.
     */
    private val orderId by lazy {
        intent.getStringExtra("orderId") ?: ""
    }

    /**
     * Every call sends a new detail request, and the timer's onFinish and onEvent both reuse it as
     * a reload.
     */
    public override fun initData() {
        super.initData()
        mPresenter?.goodsOrderDetail(orderId)
    }

    /**
     * Stays null until the first getSuccess, so the copy, service, pay, comment and invoice clicks
     * do nothing before the order loads.
     */
    private var order: GoodsOrderDetailBean.DataBean? = null

    override fun initView() {
        super.initView()
        // Without this registration onEvent is never delivered, and onDestroy's unregister expects
        // it to have happened.
        EventBus.getDefault().register(this)
        getheadLayout().setTitle("订单详情")
        // The lazy adapter is built around the listGoods instance that exists now. getSuccess
        // later replaces that field and hands the new list over through setData.
        findViewById<RecyclerView>(R.id.recyclerGoods).adapter = adapterGoods
        // The adapter reports a "refund" tag with a row position. That position indexes listGoods,
        // so it only matches the right row while listGoods and the adapter's data are updated
        // together.
        adapterGoods.setOnItemClickListener { any, position ->
            when (any) {
                "refund" -> {
                    val bundle = Bundle()
                    bundle.putString("orderGoodsId", listGoods[position].orderGoodsId)
                    bundle.putString("price", listGoods[position].realPayPrice.showPrice())
                    toActivity(GoodsRefundApplyActivity::class.java, bundle)
                }
            }
        }
    }

    override fun onClick() {
        super.onClick()
        // The label lets return@onClick leave only this lambda when a required value is null or a
        // request is in progress.
        val onClick: (View) -> Unit = onClick@{
            // Matches the clicked view against the same view instances that setViewClick registers
            // below.
            when (it) {
                findViewById<LinearLayout>(R.id.llLogistics) -> {
                    val bundle = Bundle()
                    bundle.putString("orderId", orderId)
                    toActivity(GoodsOrderLogisticsActivity::class.java, bundle)
                }
                findViewById<TextView>(R.id.tvOrderCopy) -> {
                    order?.orderSn?.let { it1 -> ClipboardUtils.copyTextSuccess(this, it1) }
                }
                findViewById<LinearLayout>(R.id.llService) -> {
                    order?.goodsInfo?.contactMobile?.let { it1 ->
                        ShopDialogViews.tel(this, "确定拨打客服的电话嘛？", it1)
                    }
                }
                // The left button's meaning depends on status: 0 cancels after a confirmation
                // dialog, any other value deletes. In status 1 it is GONE and in 2 and 3 it is
                // INVISIBLE, so no click reaches it there.
                findViewById<TextView>(R.id.tvInto01) -> {
                    when (orderStatus) {
                        0 -> {
                            cancel()
                        }
                        else -> {
                            // Skips the delete call while isRequest is set, so repeated taps do
                            // not send a second request.
                            if (isRequest) return@onClick
                            mPresenter?.goodsOrderDel(orderId)
                        }
                    }
                }
                // The right button maps 0 to pay, 2 to confirm receipt, 3 to comment and 4 to
                // invoice. Statuses 1 and 5 hide it and have no branch here.
                findViewById<TextView>(R.id.tvInto02) -> {
                    when (orderStatus) {
                        0 -> {
                            //结算
                            val totalAmount: Double = order?.totalAmount ?: return@onClick
                            val bundle = Bundle()
                            bundle.putString("orderId", orderId)
                            bundle.putString("totalAmount", totalAmount.showPrice())
                            toActivity(GoodsPayActivity::class.java, bundle)
                        }
                        2 -> {
                            //确认收货
                            if (isRequest) return@onClick
                            mPresenter?.goodsOrderTake(orderId)
                        }
                        3 -> {
                            // The goods info object is passed whole as a Serializable to the
                            // comment screen.
                            val goodsInfo = order?.goodsInfo ?: return@onClick
                            val bundle = Bundle()
                            bundle.putString("orderId", orderId)
                            bundle.putSerializable("goodsInfo", goodsInfo)
                            toActivity(GoodsCommentAddActivity::class.java, bundle)
                        }
                        4 -> {
                            //开票
                            val status: Int = order?.canInvoice ?: return@onClick
                            val bundle = Bundle()
                            bundle.putString("orderId", orderId)
                            if (status == 1) {
                                toActivity(GoodsOrderInvoiceActivity::class.java, bundle)
                            } else {
                                toActivity(GoodsOrderInvoiceDetailActivity::class.java, bundle)
                            }
                        }
                    }
                }
            }
        }
        // Registers one shared handler on all five clickable views.
        setViewClick(
            onClick, true, findViewById(R.id.llLogistics), findViewById(R.id.tvOrderCopy),
            findViewById(R.id.llService), findViewById(R.id.tvInto01), findViewById(R.id.tvInto02)
        )
    }

    //取消订单
    fun cancel() {
        // The presenter's cancel request runs only when the dialog callback reports 0.
        DialogViews.showDialogHint(this, "您确定要取消该订单？", "", "确定取消", "再想想") {
            if (it == 0) {
                mPresenter?.goodsOrderCancel(orderId)
            }
        }
    }

    /**
     * Only one countdown is kept. getSuccess cancels the old one before it may start another.
     */
    private var timer: CountDownTimer? = null

    private var listGoods: ArrayList<GoodsBean.DataBean> = ArrayList()

    private val adapterGoods: GoodsOrderDetailGoodsAdapter by lazy {
        GoodsOrderDetailGoodsAdapter(this, listGoods)
    }

    /**
     * Set to -1 until the first load, so no status branch of the right button matches before data
     * arrives.
     */
    private var orderStatus: Int = -1

    /**
     * If orderStatus is null the order is still stored, but the screen and the previous
     * orderStatus are left unchanged.
     */
    fun getSuccess(data: GoodsOrderDetailBean.DataBean) {
        order = data
        val status: Int = data.orderStatus ?: return
        orderStatus = status
        findViewById<TextView>(R.id.tvState)?.text = ShopUtils.stateMap[status]
        // Each branch sets the hint, viewInto and both buttons, because a reload reuses the same
        // views. A status outside 0 to 5 leaves them as they were.
        when (status) {
            0 -> {
                findViewById<TextView>(R.id.tvHint)?.text = "请您及时去支付订单，超时交易则会关闭"
                findViewById<View>(R.id.viewInto)?.visibility = View.GONE
                findViewById<TextView>(R.id.tvInto01)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvInto01)?.text = "取消订单"
                findViewById<TextView>(R.id.tvInto01)
                    .setBackgroundResource(R.color.trans)
                findViewById<TextView>(R.id.tvInto02)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvInto02)?.text = "立即付款"
                findViewById<TextView>(R.id.tvInto02)
                    ?.setTextColor(ContextCompat.getColor(this, R.color.mainFontColor))
                findViewById<TextView>(R.id.tvInto02)
                    ?.setBackgroundResource(R.drawable.main_25)
            }
            1 -> {
                findViewById<TextView>(R.id.tvHint)?.text = "您的订单 商家正在备货中 请您耐心等待"
                findViewById<View>(R.id.viewInto)?.visibility = View.GONE
                findViewById<TextView>(R.id.tvInto01)?.visibility = View.GONE
                findViewById<TextView>(R.id.tvInto02)?.visibility = View.GONE
            }
            2 -> {
                findViewById<TextView>(R.id.tvHint)?.text = "您的订单 商家已发货 请您及时收货"
                findViewById<View>(R.id.viewInto)?.visibility = View.GONE
                findViewById<TextView>(R.id.tvInto01)?.visibility = View.INVISIBLE
                findViewById<TextView>(R.id.tvInto02)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvInto02)?.text = "确认收货"
                findViewById<TextView>(R.id.tvInto02)
                    ?.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.mainFontColor
                        )
                    )
                findViewById<TextView>(R.id.tvInto02)
                    ?.setBackgroundResource(R.drawable.main_25)
            }
            3 -> {
                findViewById<TextView>(R.id.tvHint)?.text = "订单已经收货 请及时去评价您的订单"
                findViewById<View>(R.id.viewInto)?.visibility = View.GONE
                findViewById<TextView>(R.id.tvInto01)?.visibility = View.INVISIBLE
                findViewById<TextView>(R.id.tvInto02)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvInto02)?.text = "去评价"
                findViewById<TextView>(R.id.tvInto02)
                    ?.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.font1
                        )
                    )
                findViewById<TextView>(R.id.tvInto02)
                    ?.setBackgroundResource(R.drawable.xian_25)
            }
            4 -> {
                findViewById<TextView>(R.id.tvHint)?.text = "订单已完成 您可以查看购物记录再次购买哦"
                // In status 4 the divider appears and the left button gets an outline when
                // canInvoice is 0 or 2. For example, canInvoice 1 with isExchange 0 shows the
                // "apply invoice" button, hides the divider and gives the delete button a
                // transparent background.
                findViewById<View>(R.id.viewInto)?.visibility =
                    if (data.canInvoice == 0 || data.canInvoice == 2) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                findViewById<TextView>(R.id.tvInto01)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvInto01)?.text = "删除订单"
                findViewById<TextView>(R.id.tvInto01)
                    ?.setBackgroundResource(
                        if (data.canInvoice == 0 || data.canInvoice == 2) {
                            R.drawable.xian_25
                        } else {
                            R.color.trans
                        }
                    )
                // The invoice button is hidden when canInvoice is 0 or 2, or when the order is an
                // exchange. Otherwise it is shown.
                findViewById<TextView>(R.id.tvInto02)?.visibility = if (data.canInvoice == 0) {
                    View.GONE
                } else if (data.canInvoice == 2 || data.isExchange() == 1) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                findViewById<TextView>(R.id.tvInto02)?.text =
                    if (data.canInvoice == 1) {
                        "申请开票"
                    } else {
                        "查看发票"
                    }
                findViewById<TextView>(R.id.tvInto02)
                    ?.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.font1
                        )
                    )
                findViewById<TextView>(R.id.tvInto02)
                    ?.setBackgroundResource(R.drawable.xian_25)
            }
            5 -> {
                findViewById<TextView>(R.id.tvHint)?.text = "订单取消成功，期待您再次购买"
                // In the cancelled status the divider is always shown, while the left button is
                // outlined only when canInvoice is 0.
                findViewById<View>(R.id.viewInto)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvInto01)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvInto01)?.text = "删除订单"
                findViewById<TextView>(R.id.tvInto01)
                    ?.setBackgroundResource(
                        if (data.canInvoice == 0) {
                            R.drawable.xian_25
                        } else {
                            R.color.trans
                        }
                    )
                findViewById<TextView>(R.id.tvInto02)?.visibility = View.GONE
            }
        }
        // The countdown text is visible only for unpaid orders.
        findViewById<TextView>(R.id.tvTime)?.visibility =
            if (status == 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // expireTime is taken as seconds and multiplied into milliseconds. For example, 900
        // becomes a 900000 ms timer that ticks every second and shows the remaining seconds
        // formatted by ToolUtils.setTime.
        data.expireTime?.let { expireTime ->
            timer?.cancel()
            if (status == 0 && expireTime > 0) {
                timer = object : CountDownTimer((expireTime * 1000).toLong(), 1000L) {

                    override fun onTick(millisUntilFinished: Long) {
                        findViewById<TextView>(R.id.tvTime)?.text =
                            "倒计时：${ToolUtils.setTime(millisUntilFinished / 1000)}"
                    }

                    override fun onFinish() {
                        // When the countdown ends the order is reloaded, so the screen shows
                        // whatever status is returned then.
                        initData()
                    }
                }.start()
            }
        }

        val addressDto = data.addressDto
        // A null address leaves the address and phone text from any earlier load in place.
        if (addressDto != null) {
            findViewById<TextView>(R.id.tvAddr)?.text =
                "${addressDto.province}${addressDto.city}${addressDto.district}${addressDto.detailAddress}"
            findViewById<TextView>(R.id.tvMobile)?.text =
                "${addressDto.consignee}    ${StringUtils.showPhone(addressDto.mobile)}"
        }

        // The logistics row appears for statuses 2, 3 and 4. Status 2 shows the shipped text and 3
        // and 4 show the signed-for text.
        if (status == 2 || status == 3 || status == 4) {
            findViewById<LinearLayout>(R.id.llLogistics).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvLogistics)?.text = if (status == 2) {
                "商家已发货"
            } else {
                "已经签收"
            }
        } else {
            findViewById<LinearLayout>(R.id.llLogistics).visibility = View.GONE
        }

        val goodsInfo = data.goodsInfo
        if (goodsInfo != null) {
            GlideUtils.setValue(this, goodsInfo.shopLogo, findViewById<ImageView>(R.id.ivShopLogo)!!)
            findViewById<TextView>(R.id.tvShopName)?.text = goodsInfo.shopName
            // An empty or null goods list keeps the previous list. The adapter's orderStatus is
            // set before setData so the rows render with the current status.
            if (!goodsInfo.goodsList.isNullOrEmpty()) {
                listGoods = goodsInfo.goodsList as ArrayList<GoodsBean.DataBean>
                adapterGoods.orderStatus = orderStatus
                adapterGoods.setData(listGoods, 0)
            }
        }

        val remark = data.userNote
        if (remark != null) {
            // An empty note shows a placeholder, while a null note leaves the text untouched.
            findViewById<TextView>(R.id.tvRemark)?.text = "${remark.ifEmpty { "暂无" }}"
        }

        // Exchange orders drop the currency sign and show the ivDream icon beside the amount
        // instead. The total below follows the same rule.
        findViewById<TextView>(R.id.tvGoodsPrices)?.text =
            "${if (data.isExchange() == 1) "" else "￥"}${data.goodsPrice.showPrice()}"
        findViewById<ImageView>(R.id.ivDream)?.visibility =
            if (data.isExchange() == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // The coupon amount is shown without a currency sign.
        findViewById<TextView>(R.id.tvCouponPrice)?.text =
            data.shopCouponPrice.showPrice().toString()

        findViewById<TextView>(R.id.tvFreightPrice)?.text = "￥${data.shippingPrice.showPrice()}"
        findViewById<TextView>(R.id.tvPayPrices)?.text =
            "${if (data.isExchange() == 1) "" else "￥"}${data.totalAmount.showPrice()}"
        findViewById<ImageView>(R.id.ivDream1)?.visibility =
            if (data.isExchange() == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }

        findViewById<TextView>(R.id.tvOrderSn)?.text = data.orderSn
        findViewById<TextView>(R.id.tvOrderTime)?.text = data.createTime
        // The transaction id row is shown only when the id is non-null.
        if (data.transactionId == null) {
            findViewById<LinearLayout>(R.id.llTransactionId).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.llTransactionId).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvTransactionId).text = data.transactionId
        }
        val givingForCash = data.givingForCash
        val givingDreamAmount = data.givingDreamAmount
        // Nulls count as zero, and the award row appears only when both amounts are positive. For
        // example, a cash award of 5.0 with a dream amount of 0 hides it.
        if ((givingForCash ?: 0.0) > 0 && (givingDreamAmount
                ?: 0.0) > 0
        ) {
            findViewById<LinearLayout>(R.id.llAward)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvAwardPrice)?.text =
                givingForCash.showPrice()
            findViewById<TextView>(R.id.tvAwardNum)?.text =
                givingDreamAmount.showPrice()
        } else {
            findViewById<LinearLayout>(R.id.llAward)?.visibility = View.GONE
        }

        show()

    }

    /**
     * Runs on the main thread, so the reload triggered here can touch views. Any other message is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: MessageEvent) {
        if (messageEvent.message == "orderState") {
            initData()
        }
    }

    /**
     * Cancelling the timer stops onFinish from reloading after the screen is gone. Unregistering
     * balances the registration in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        EventBus.getDefault().unregister(this)
    }

}
