/*
 * Collects invoice details for one order and submits them through GoodsOrderInvoicePresenter. The
 * order id comes from the "orderId" intent extra. The invoice type is picked in a ShopDialogViews
 * dialog, and the header type is toggled by the personal and company rows. The company row also
 * shows clCompany. The confirm view sends the order id, both type codes and every text field's
 * absValue in one goodsOrderInvoice call, unless isRequest is set.
 */
package com.jallerex.shoplibrary.ui.shop

import android.view.View

import com.jallerex.shoplibrary.R
import com.jallerex.shoplibrary.presenter.shop.GoodsOrderInvoicePresenter
import com.jallerex.shoplibrary.tools.ShopDialogViews
import com.jallerex.yunlibrary.base.BaseActivity
import com.jallerex.yunlibrary.tools.absValue
import com.jallerex.yunlibrary.tools.setViewClick
import kotlinx.android.synthetic.main.activity_goods_order_invoice.*

class GoodsOrderInvoiceActivity : BaseActivity<GoodsOrderInvoiceActivity, GoodsOrderInvoicePresenter>() {
    // Falls back to an empty string when the extra is missing; it is passed unchanged to the
    // presenter.
    private val orderId: String by lazy { intent.getStringExtra("orderId") ?: "" }
    // Set from the dialog callback. A type of 1 gets the first label text, and any other value
    // gets the second.
    var invoiceType = 1

    /**
     * 抬头:1.个人 2.单位
     */
    private var lookUpType = 1

    override fun getLayout(): Int {
        return R.layout.activity_goods_order_invoice
    }

    override fun initPresenter(): GoodsOrderInvoicePresenter {
        return GoodsOrderInvoicePresenter()
    }

    override fun initView() {
        super.initView()
        getheadLayout().setTitle("发票信息")
        show()
    }

    override fun onClick() {
        super.onClick()
        // Marks the personal row as selected to match the default lookUpType of 1.
        ivPersonage?.isSelected = true
        setViewClick({
            when (it) {
                tvInvoiceType -> ShopDialogViews.invoiceType(
                    this, invoiceType
                ) { type -> invoiceType = type; tvInvoiceType.text = if (type == 1) "普通发票" else "增值税专用发票" }
                llPersonage -> {
                    lookUpType = 1
                    ivPersonage?.isSelected = true
                    ivCompany?.isSelected = false
                    etName?.hint = "请填写“个人”或您的姓名"
                    // Clearing the name on each switch stops text typed for one header type from
                    // being sent as the other.
                    etName?.setText(null)
                    clCompany?.visibility = View.GONE
                }
                llCompany -> {
                    lookUpType = 2
                    ivPersonage?.isSelected = false
                    ivCompany?.isSelected = true
                    etName?.hint = "请输入单位名称"
                    etName?.setText(null)
                    // Only the company type reveals the extra registration fields.
                    clCompany?.visibility = View.VISIBLE
                }
                // No request is sent while isRequest is true. Fields inside the hidden clCompany
                // are still read and sent for the personal type.
                tvSure -> if (!isRequest)
                    mPresenter?.goodsOrderInvoice(
                        orderId,
                        lookUpType,
                        invoiceType,
                        etName!!.absValue(),
                        etCode!!.absValue(),
                        etBank!!.absValue(),
                        etCardNum!!.absValue(),
                        etRegistAddr!!.absValue(),
                        etRegistMobile!!.absValue(),
                        etEmail!!.absValue()
                    )
            }
        }, true, tvInvoiceType!!, llPersonage!!, llCompany!!, tvSure!!)
    }
}
