/*
 * Shows the invoice details of one order. initData asks the presenter for the invoice of the order
 * id taken from the launching intent, and getSuccess fills the screen from the returned bean.
 * getSuccess writes the invoice labels, shows or hides the company block by header type, adds the
 * order summary, then calls show().
 */
package com.jallerex.shoplibrary.ui.shop

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jallerex.shoplibrary.R
import com.jallerex.shoplibrary.bean.InvoiceBean
import com.jallerex.shoplibrary.presenter.shop.GoodsOrderInvoiceDetailPresenter
import com.jallerex.shoplibrary.tools.ShopUtils
import com.jallerex.yunlibrary.base.BaseActivity
import com.jallerex.yunlibrary.tools.showPrice

class GoodsOrderInvoiceDetailActivity :
    BaseActivity<GoodsOrderInvoiceDetailActivity, GoodsOrderInvoiceDetailPresenter>() {

    /**
     * Read from the intent once, on first use; a missing extra becomes an empty string, which is
     * still passed to the presenter.
     */
    private val orderId: String by lazy {
        intent.getStringExtra("orderId") ?: ""
    }

    override fun getLayout(): Int {
        return R.layout.activity_goods_order_invoice_detail
    }

    override fun initPresenter(): GoodsOrderInvoiceDetailPresenter {
        return GoodsOrderInvoiceDetailPresenter()
    }

    override fun initData() {
        super.initData()
        mPresenter?.goodsOrderInvoiceDetail(orderId)
    }

    override fun initView() {
        super.initView()
        getheadLayout().setTitle("发票详情")
    }

    fun getSuccess(data: InvoiceBean.DataBean) {
        //发票类型
        val tvType = findViewById<TextView>(R.id.tvType)
        // Only 1 maps to the ordinary-invoice label; any other value, including 0, shows the
        // special VAT invoice label.
        tvType?.text = if (data.invoiceType == 1) "普通发票" else "增值税专用发票"

        //抬头类型
        val tvNameType = findViewById<TextView>(R.id.tvNameType)
        tvNameType?.text = if (data.lookUpType == 1) "个人" else "企业"

        //发票抬头
        val tvName = findViewById<TextView>(R.id.tvName)
        tvName?.text = data.invoiceLookUp

        //申请时间
        val tvTime = findViewById<TextView>(R.id.tvTime)
        tvTime?.text = data.createTime

        //单位信息
        if (data.lookUpType != 1) {
            findViewById<ConstraintLayout>(R.id.clCompany)?.visibility = View.VISIBLE

            findViewById<TextView>(R.id.tvCode)?.text = data.taxpayerIdentificationNumber
            findViewById<TextView>(R.id.tvBank)?.text = data.bankName
            findViewById<TextView>(R.id.tvCardNum)?.text = data.bankAccount
            findViewById<TextView>(R.id.tvRegistAddr)?.text = data.registeredAddress
            findViewById<TextView>(R.id.tvRegistMobile)?.text = data.registeredPhone
        } else {
            findViewById<ConstraintLayout>(R.id.clCompany)?.visibility = View.GONE
        }

        //订单信息

        findViewById<TextView>(R.id.tvOrderSn)?.text = data.orderSn
        findViewById<TextView>(R.id.tvOrderTime)?.text = data.orderTime
        findViewById<TextView>(R.id.tvOrderPrice)?.text = "¥${data.totalAmount.showPrice()}"
        // The status label is looked up in ShopUtils.stateMap, so a status with no entry in the
        // map gives null text.
        findViewById<TextView>(R.id.tvOrderState)?.text = ShopUtils.stateMap[data.orderStatus]

        show()
    }
}
