/*
 * Sends an invoice application for one order from GoodsOrderInvoiceActivity. The presenter passes
 * all ten values through exactly as given and checks none of them itself. Only a success status
 * toasts the message, posts the orderState event and closes the screen. Any other status leaves
 * the form open with its input.
 */
package com.jallerex.shoplibrary.presenter.shop

import com.jallerex.shoplibrary.api.ApiShopModel
import com.jallerex.shoplibrary.ui.shop.GoodsOrderInvoiceActivity
import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.base.BasePresenter
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.tools.MessageEvent
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.utils.Constants
import org.greenrobot.eventbus.EventBus

class GoodsOrderInvoicePresenter : BasePresenter<GoodsOrderInvoiceActivity>() {

    /**
     *  申请发票
     */
    fun goodsOrderInvoice(
        orderId: String,
        lookUpType: Int,
        invoiceType: Int,
        invoiceLookUp: String,
        taxpayerIdentificationNumber: String,
        bankName: String,
        bankAccount: String,
        registeredAddress: String,
        registeredPhone: String,
        email: String
    ) {
        mView?.isRequest = true
        mView?.showLoading()
        // The arguments are positional and must follow ApiShopModel.goodsOrderInvoice's order.
        // Eight of them are Strings and two are Ints, so swapping two of the same type still
        // compiles but sends the wrong field.
        requestData(
            ApiShopModel.getInstance().goodsOrderInvoice(
                orderId, lookUpType, invoiceType, invoiceLookUp, taxpayerIdentificationNumber,
                bankName, bankAccount, registeredAddress, registeredPhone, email
            ),
            object : Callback<BaseBean>() {
                override fun onSuceess(data: BaseBean) {
                    // A refusal (a missing field) is shown by ScheTransFormer with the server's message.
                    if (data.status == Constants.SUCCESS) {
                        ToastUtil.showToast(data.message)
                        // The order detail reloads and its button turns into 查看发票.
                        EventBus.getDefault().post(MessageEvent("orderState"))
                        mView?.finish()
                    }
                }
            }
        )
    }
}
