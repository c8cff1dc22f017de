/*
 * Handles order confirmation for three kinds of orders. Type 0 uses the normal confirm and submit
 * endpoints, any other type uses the seckill ones, and goodsXFreeOrderSubmit uses the exchange
 * endpoint. goodsOrderConfirm posts the preview to the activity's orderData LiveData. Each submit
 * method sets isRequest and shows loading, and on success broadcasts a "cart" MessageEvent and
 * finishes the activity. Only goodsOrderSubmit goes on to GoodsPayActivity.
 */
package com.jallerex.shoplibrary.presenter.shop

import com.jallerex.shoplibrary.api.ApiShopModel
import com.jallerex.shoplibrary.bean.GoodsOrderConfirmBean
import com.jallerex.shoplibrary.bean.GoodsOrderSubmitBean
import android.os.Bundle
import com.jallerex.shoplibrary.ui.shop.GoodsOrderConfirmActivity
import com.jallerex.shoplibrary.ui.shop.GoodsPayActivity
import com.jallerex.yunlibrary.tools.MessageEvent
import com.jallerex.yunlibrary.tools.showPrice
import org.greenrobot.eventbus.EventBus
import com.jallerex.yunlibrary.base.BasePresenter
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.utils.Constants

class GoodsOrderConfirmPresenter : BasePresenter<GoodsOrderConfirmActivity>() {

    /**
     * 订单确认页面数据
     */
    fun goodsOrderConfirm(
        isPop: Boolean,
        type: Int,
        action: String,
        goodsId: String,
        goodsNumber: Int,
        specGoodPriceId: String,
        addressId: String
    ) {
        // isPop only controls the loading indicator; the request is sent either way.
        if (isPop) {
            mView?.showLoading()
        }
        requestData(
            if (type == 0) {
                ApiShopModel.getInstance()
                    .goodsOrderConfirm(action, goodsId, goodsNumber, specGoodPriceId, addressId)
            } else {
                ApiShopModel.getInstance()
                    .goodsSeckillOrderConfirm(addressId, goodsNumber, goodsId, specGoodPriceId)
            },
            object : Callback<GoodsOrderConfirmBean>() {
                override fun onSuceess(data: GoodsOrderConfirmBean) {
                    if (data.status == Constants.SUCCESS) {
                        data.data?.let {
                            // The preview reaches the activity only through orderData, so that
                            // field's observer decides how it is shown.
                            mView?.orderData!!.postValue(it)
                        }
                    }
                }
            }
        )
    }

    /**
     * 提交确认订单数据
     */
    fun goodsOrderSubmit(
        type: Int,
        action: String,
        addressId: String,
        goodsId: String,
        goodsNumber: Int,
        specGoodPriceId: String,
        forCash: String,
        info: String
    ) {
        mView?.isRequest = true
        mView?.showLoading()
        requestData(
            if (type == 0) {
                ApiShopModel.getInstance()
                    .goodsOrderSubmit(
                        action,
                        addressId,
                        goodsId,
                        goodsNumber,
                        specGoodPriceId,
                        forCash,
                        info
                    )
            } else {
                ApiShopModel.getInstance()
                    .goodsSeckillOrderSubmit(
                        addressId,
                        goodsNumber,
                        goodsId,
                        specGoodPriceId,
                        forCash,
                        info
                    )
            },
            object : Callback<GoodsOrderSubmitBean>() {
                override fun onSuceess(data: GoodsOrderSubmitBean) {
                    if (data.status == Constants.SUCCESS) {
                        // The screen closes only on success. Otherwise it stays open with no local
                        // change. The cart drops the bought goods and the new orders are paid next.
                        EventBus.getDefault().post(MessageEvent("cart"))
                        // Passes the order ids under the key "orderId" and the total as text
                        // formatted by showPrice. A null data skips this navigation, but the
                        // screen still finishes on the next line.
                        data.data?.let { mView?.toActivity(GoodsPayActivity::class.java, Bundle().apply { putString("orderId", it.orderIds); putString("totalAmount", it.totalAmount.showPrice()) }) }
                        mView?.finish()
                    }
                }
            }
        )
    }

    /**
     * 提交兑换订单数据
     */
    fun goodsXFreeOrderSubmit(
        addressId: String,
        goodsId: String,
        goodsNumber: Int,
        specGoodPriceId: String,
        info: String
    ) {
        mView?.isRequest = true
        mView?.showLoading()
        requestData(
            ApiShopModel.getInstance()
                .goodsXFreeOrderSubmit(addressId, goodsId, goodsNumber, specGoodPriceId, info),
            object : Callback<GoodsOrderSubmitBean>() {
                override fun onSuceess(data: GoodsOrderSubmitBean) {
                    if (data.status == Constants.SUCCESS) {
                        // Exchange orders show a fixed success toast instead of the server message
                        // and open no payment screen; the cart event is still posted before
                        // finishing.
                        ToastUtil.showToast("兑换成功")
                        EventBus.getDefault().post(MessageEvent("cart"))
                        mView?.finish()
                    }
                }
            }
        )
    }
}
