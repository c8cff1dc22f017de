/*
 * Shows one after-sale refund request and the actions its status allows. initData loads the record
 * through the presenter. getSuccess stores it in refund, fills every view and sets the two bottom
 * buttons from actions(status). A tap is dispatched by the button's current text, which matches
 * the companion constants, so the label doubles as the command. Each action asks for confirmation,
 * or for a tracking number, before calling the presenter. reload re-runs initData so the screen
 * shows the new status after an action.
 */
package com.jallerex.shoplibrary.ui.shop

import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jallerex.shoplibrary.R
import com.jallerex.shoplibrary.bean.RefundBean
import com.jallerex.shoplibrary.presenter.shop.GoodsRefundDetailPresenter
import com.jallerex.shoplibrary.tools.ShopDialogViews
import com.jallerex.shoplibrary.tools.ShopUtils
import com.jallerex.yunlibrary.base.BaseActivity
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.tools.absValue
import com.jallerex.yunlibrary.tools.setViewClick
import com.jallerex.yunlibrary.tools.setdpNum
import com.jallerex.yunlibrary.tools.showPrice
import com.jallerex.yunlibrary.view.DialogViews

/**
 * 售后详情（extra "refundId"）：状态、商品、金额、原因，按状态可撤销、申请平台介入、删除、填写退货单号
 */
class GoodsRefundDetailActivity : BaseActivity<GoodsRefundDetailActivity, GoodsRefundDetailPresenter>() {

    /**
     * These strings are both the button labels and the keys onClick matches on. Changing one
     * string changes the label and the match together.
     */
    companion object {
        /** 撤销申请 */
        const val CANCEL = "撤销申请"
        /** 申请平台介入 */
        const val PLATFORM = "申请平台介入"
        /** 删除记录 */
        const val DELETE = "删除记录"
        /** 填写退货单号 */
        const val COURIER = "填写退货单号"

        /**
         * 各状态下的两个按钮（左、右），null 为不显示
         */
        fun actions(status: Int?): Pair<String?, String?> = when (status) {
            // Example: status 1 gives CANCEL on the left and COURIER on the right. Status 2, 5,
            // null or any other value gives no buttons, which hides llButton in getSuccess.
            0 -> CANCEL to null
            1 -> CANCEL to COURIER
            3, 6 -> DELETE to null
            4 -> CANCEL to PLATFORM
            else -> null to null
        }

        /**
         * 各状态的提示
         */
        fun hint(status: Int?): String = when (status) {
            // Null or unknown status gives an empty hint.
            0 -> "您的退款申请已提交，等待商家处理"
            1 -> "商家已同意，请寄回商品并填写退货单号"
            2 -> "您已寄回商品，等待商家收货后退款"
            3 -> "退款已原路退回，请注意查收"
            4 -> "商家拒绝了您的申请，可申请平台介入"
            5 -> "平台客服正在处理，请耐心等待"
            6 -> "您已撤销本次售后申请"
            else -> ""
        }
    }

    /**
     * A missing extra becomes an empty id, which is still passed to every presenter call.
     */
    private val refundId by lazy { intent.getStringExtra("refundId") ?: "" }
    /**
     * Set by getSuccess. It is null until the first load, so the phone button does nothing before
     * then.
     */
    private var refund: RefundBean.DataBean? = null

    override fun getLayout(): Int = R.layout.activity_goods_refund_detail

    override fun initPresenter(): GoodsRefundDetailPresenter = GoodsRefundDetailPresenter()

    override fun initView() {
        super.initView()
        getheadLayout().setTitle("售后详情")
    }

    override fun initData() {
        super.initData()
        mPresenter?.goodsOrderRefundDetail(refundId)
    }

    /** 操作成功后重新加载 */
    fun reload() = initData()

    override fun onClick() {
        super.onClick()
        setViewClick(true, findViewById<TextView>(R.id.tvInto01), findViewById<TextView>(R.id.tvInto02),
            findViewById<TextView>(R.id.tvService)) {
            // The phone button works even while a request is running, but only when the record has
            // a contactMobile.
            if (it.id == R.id.tvService) {
                refund?.contactMobile?.let { tel -> ShopDialogViews.tel(this, "确定拨打商家的电话嘛？", tel) }
                return@setViewClick
            }
            // Action buttons are ignored while isRequest is true.
            if (isRequest) return@setViewClick
            // Matches the label that getSuccess set. A label matching none of the constants does
            // nothing.
            when ((it as TextView).text.toString()) {
                // Only res == 1 sends the request. Any other result just closes the dialog.
                CANCEL -> DialogViews.showDialogHint(this, "确定撤销本次售后申请？", "", "再想想", "确定撤销") { res ->
                    if (res == 1) mPresenter?.goodsOrderRefundCancel(refundId)
                }
                PLATFORM -> DialogViews.showDialogHint(this, "确定申请平台介入？", "", "取消", "确定") { res ->
                    if (res == 1) mPresenter?.goodsOrderRefundPlatformApply(refundId)
                }
                DELETE -> DialogViews.showDialogHint(this, "确定删除该售后记录？", "", "取消", "删除") { res ->
                    if (res == 1) mPresenter?.goodsOrderRefundDel(refundId)
                }
                COURIER -> courier()
            }
        }
    }

    /**
     * 填写退货单号
     */
    private fun courier() {
        val dialog = DialogViews.showDialog(this, true, Gravity.BOTTOM, R.style.styleBottom, R.layout.dialog_refund_courier)
        val window = dialog.window!!
        val etCode = window.findViewById<EditText>(R.id.etCode)
        window.findViewById<ImageView>(R.id.ivCancel).setOnClickListener { dialog.dismiss() }
        window.findViewById<TextView>(R.id.tvSure).setOnClickListener {
            // The same absValue() is checked and then sent. An empty value keeps the dialog open
            // and shows a toast.
            if (etCode.absValue().isEmpty()) {
                ToastUtil.showToast("请输入退货快递单号")
                return@setOnClickListener
            }
            mPresenter?.goodsOrderRefundCourierNumber(refundId, etCode.absValue())
            // The dialog closes as soon as the request is sent, before its result is known.
            dialog.dismiss()
        }
    }

    fun getSuccess(data: RefundBean.DataBean) {
        refund = data
        // Looks the status up in the ShopUtils map. A status missing from it gives null text.
        findViewById<TextView>(R.id.tvState).text = ShopUtils.getRefundStateMap()[data.status]
        findViewById<TextView>(R.id.tvHint).text = hint(data.status)
        GlideUtils.setValue(this, data.shopLogo, findViewById<ImageView>(R.id.ivShopLogo))
        findViewById<TextView>(R.id.tvShopName).text = data.shopName
        GlideUtils.setValue(this, data.originalImg, findViewById<ImageView>(R.id.ivPhoto))
        findViewById<TextView>(R.id.tvTitle).text = data.goodsName
        findViewById<TextView>(R.id.tvSpec).text = data.specKeyName
        // A null quantity shows as x0.
        findViewById<TextView>(R.id.tvNum).text = "x${data.goodsNumber ?: 0}"
        findViewById<TextView>(R.id.tvPrice).text = "￥${data.totalPrice.showPrice()}"
        findViewById<TextView>(R.id.tvRefundMoney).text = "￥${data.refundMoney.showPrice()}"
        findViewById<TextView>(R.id.tvReason).text = data.refundReason
        // A null or empty description shows 无.
        findViewById<TextView>(R.id.tvDescribe).text = if (data.refundDescribe.isNullOrEmpty()) "无" else data.refundDescribe
        findViewById<TextView>(R.id.tvTime).text = data.createTime
        // The shipping row shows only once a return tracking number exists.
        findViewById<LinearLayout>(R.id.llShipping).visibility =
            if (data.shippingCode.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tvShippingCode).text = data.shippingCode
        val llImg = findViewById<LinearLayout>(R.id.llImg)
        // Cleared first because getSuccess runs again on each reload. Without this, thumbnails
        // would pile up.
        llImg.removeAllViews()
        data.imgs?.forEach {
            val iv = ImageView(this)
            iv.scaleType = ImageView.ScaleType.CENTER_CROP
            iv.setBackgroundResource(R.color.backg)
            // Each thumbnail is a 70dp square with 6dp after it, converted to pixels by setdpNum.
            val size = setdpNum(this, 70f)
            val lp = LinearLayout.LayoutParams(size, size)
            lp.marginEnd = setdpNum(this, 6f)
            llImg.addView(iv, lp)
            GlideUtils.setValue(this, it, iv)
        }
        // A null label hides its TextView, and text = null leaves it blank.
        val (left, right) = actions(data.status)
        findViewById<TextView>(R.id.tvInto01).run {
            visibility = if (left == null) View.GONE else View.VISIBLE
            text = left
        }
        findViewById<TextView>(R.id.tvInto02).run {
            visibility = if (right == null) View.GONE else View.VISIBLE
            text = right
        }
        // The whole bar is hidden when neither action applies, e.g. status 2.
        findViewById<View>(R.id.llButton).visibility = if (left == null && right == null) View.GONE else View.VISIBLE
        show()
    }
}
