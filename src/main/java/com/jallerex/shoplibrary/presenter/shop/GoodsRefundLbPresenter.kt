/*
 * Fetches after-sale records for GoodsRefundActivity, with p passed straight to the request. The
 * list arrives in datas and goes to getSuccess unchanged. On success with a null datas, getSuccess
 * is not called.
 */
package com.jallerex.shoplibrary.presenter.shop

import com.jallerex.shoplibrary.api.ApiShopModel
import com.jallerex.shoplibrary.bean.RefundBean
import com.jallerex.shoplibrary.ui.shop.GoodsRefundActivity
import com.jallerex.yunlibrary.base.BasePresenter
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.utils.Constants

class GoodsRefundLbPresenter : BasePresenter<GoodsRefundActivity>() {

    /**
     *  售后列表
     */
    fun goodsOrderRefund(p: Int) {
        mView?.showLoading()
        requestData(
            ApiShopModel.getInstance().goodsOrderRefund(p),
            object : Callback<RefundBean>() {
                override fun onSuceess(data: RefundBean) {
                    if (data.status == Constants.SUCCESS) data.datas?.let { mView?.getSuccess(it) }
                }
            }
        )
    }
}
