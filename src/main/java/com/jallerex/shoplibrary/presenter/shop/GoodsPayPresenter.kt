/*
 * Serves the pay screen with two requests: goodsPay fetches payment data for the given orderIds
 * and payType, and goodsOrderPayTime fetches an order's pay-time info. Each reply reaches
 * GoodsPayActivity only when its status equals Constants.SUCCESS and data is non-null.
 */
package com.jallerex.shoplibrary.presenter.shop

import com.jallerex.loginlibrary.bean.PayBean
import com.jallerex.shoplibrary.api.ApiShopModel
import com.jallerex.shoplibrary.bean.GoodsOrderSubmitBean
import com.jallerex.shoplibrary.ui.shop.GoodsPayActivity
import com.jallerex.yunlibrary.base.BasePresenter
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.utils.Constants

class GoodsPayPresenter : BasePresenter<GoodsPayActivity>() {

    /**
     *  获取支付信息
     */
    fun goodsPay(orderIds: String, payType: Int) {
        // Only the pay request sets isRequest on the view; the pay-time lookup below does not.
        mView?.isRequest = true
        mView?.showLoading()
        requestData(
            ApiShopModel.getInstance().goodsPay(orderIds, payType),
            object : Callback<PayBean>() {
                override fun onSuceess(data: PayBean) {
                    if (data.status == Constants.SUCCESS) {
                        // payType is handed back with the payload, so the activity gets the same
                        // value it passed in and can match the data to that payment type.
                        data.data?.let { mView?.getPaySuccess(payType, it) }
                    }
                }
            }
        )
    }

    /**
     *  获取订单支付时间
     */
    fun goodsOrderPayTime(orderId: String) {
        mView?.showLoading()
        requestData(
            ApiShopModel.getInstance().goodsOrderPayTime(orderId),
            object : Callback<GoodsOrderSubmitBean>() {
                override fun onSuceess(data: GoodsOrderSubmitBean) {
                    if (data.status == Constants.SUCCESS) {
                        data.data?.let { mView?.setInfo(it) }
                    }
                }
            }
        )
    }

}
