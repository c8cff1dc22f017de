/*
 * Drives the order-detail screen: each method shows loading, sends one ApiShopModel request
 * through requestData and, when the reply's status equals Constants.SUCCESS, reports back to
 * GoodsOrderDetailActivity. Detail data goes to getSuccess, cancel and take end in initData, and
 * delete ends in finish. Delete and take set the view's isRequest flag before the call; detail and
 * cancel do not. Every view call goes through mView?, so a missing view skips the update.
 */
package com.jallerex.shoplibrary.presenter.shop

import com.jallerex.shoplibrary.api.ApiShopModel
import com.jallerex.shoplibrary.bean.GoodsOrderDetailBean
import com.jallerex.shoplibrary.ui.shop.GoodsOrderDetailActivity
import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.base.BasePresenter
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.utils.Constants

class GoodsOrderDetailPresenter : BasePresenter<GoodsOrderDetailActivity>() {

    /**
     *  订单详情
     */
    fun goodsOrderDetail(orderId: String) {
        mView?.showLoading()
        requestData(
            ApiShopModel.getInstance().goodsOrderDetail(orderId),
            object : Callback<GoodsOrderDetailBean>() {
                override fun onSuceess(data: GoodsOrderDetailBean) {
                    // A success status with a null data field ends the callback with no view call,
                    // so getSuccess only ever receives a non-null payload.
                    if (data.status == Constants.SUCCESS) data.data?.let { mView?.getSuccess(it) }
                }
            }
        )
    }

    /**
     *  订单取消
     */
    fun goodsOrderCancel(orderId: String) {
        mView?.showLoading()
        requestData(
            ApiShopModel.getInstance().goodsOrderCancel(orderId),
            object : Callback<BaseBean>() {
                override fun onSuceess(data: BaseBean) {
                    if (data.status == Constants.SUCCESS) {
                        ToastUtil.showToast(data.message)
                        // After a cancel the screen stays open and initData runs again on the
                        // view, unlike delete below, which closes it.
                        mView?.initData()
                    }
                }
            }
        )
    }

    /**
     *  删除订单
     */
    fun goodsOrderDel(orderId: String) {
        mView?.isRequest = true
        mView?.showLoading()
        requestData(
            ApiShopModel.getInstance().goodsOrderDel(orderId),
            object : Callback<BaseBean>() {
                override fun onSuceess(data: BaseBean) {
                    if (data.status == Constants.SUCCESS) {
                        ToastUtil.showToast(data.message)
                        // On a successful delete the detail view is closed with finish, and
                        // nothing is requested again.
                        mView?.finish()
                    }
                }
            }
        )
    }

    /**
     *  收货
     */
    fun goodsOrderTake(orderId: String) {
        mView?.isRequest = true
        mView?.showLoading()
        requestData(
            ApiShopModel.getInstance().goodsOrderTake(orderId),
            object : Callback<BaseBean>() {
                override fun onSuceess(data: BaseBean) {
                    if (data.status == Constants.SUCCESS) {
                        ToastUtil.showToast(data.message)
                        mView?.initData()
                    }
                }
            }
        )
    }
}
