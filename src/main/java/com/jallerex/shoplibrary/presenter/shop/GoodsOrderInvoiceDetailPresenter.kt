/*
 * Loads one order's invoice for GoodsOrderInvoiceDetailActivity and passes its DataBean to
 * getSuccess. If the status is not success or data is null, getSuccess is not called and the
 * screen gets nothing from this call.
 */
package com.jallerex.shoplibrary.presenter.shop

import com.jallerex.shoplibrary.api.ApiShopModel
import com.jallerex.shoplibrary.bean.InvoiceBean
import com.jallerex.shoplibrary.ui.shop.GoodsOrderInvoiceDetailActivity
import com.jallerex.yunlibrary.base.BasePresenter
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.utils.Constants

class GoodsOrderInvoiceDetailPresenter : BasePresenter<GoodsOrderInvoiceDetailActivity>() {

    /**
     *  发票详情
     */
    fun goodsOrderInvoiceDetail(orderId: String) {
        mView?.showLoading()
        requestData(
            ApiShopModel.getInstance().goodsOrderInvoiceDetail(orderId),
            object : Callback<InvoiceBean>() {
                override fun onSuceess(data: InvoiceBean) {
                    if (data.status == Constants.SUCCESS) data.data?.let { mView?.getSuccess(it) }
                }
            }
        )
    }
}
