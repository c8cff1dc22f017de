/*
 * Drives the goods detail screen: loading details, favouriting and adding to the cart each go
 * through requestData, and only a success status changes the activity. Results are written into
 * the activity's isCollect and cartCount fields, followed by setCollect or setCartCount.
 */
package com.jallerex.shoplibrary.presenter.shop

import com.jallerex.shoplibrary.api.ApiShopModel
import com.jallerex.shoplibrary.bean.GoodsBean
import com.jallerex.shoplibrary.ui.shop.GoodsDetailActivity
import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.base.BasePresenter
import com.jallerex.yunlibrary.bean.InfoBean
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.tools.MessageEvent
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.utils.Constants

import org.greenrobot.eventbus.EventBus

class GoodsDetailPresenter : BasePresenter<GoodsDetailActivity>() {

    /**
     * 商品详情
     */
    fun goodsDetail(isPop: Boolean, goodsId: String) {
        // isPop only decides whether the loading indicator shows; the request is sent either way.
        if (isPop) {
            mView?.showLoading()
        }
        requestData(
            ApiShopModel.getInstance().goodsDetail(goodsId),
            object : Callback<GoodsBean>() {
                override fun onSuceess(data: GoodsBean) {
                    if (data.status == Constants.SUCCESS) {
                        data.data?.apply {
                            mView?.getSuccess(this)
                        }
                    }
                }
            }
        )
    }

    /**
     *商品收藏
     */
    fun goodsCollect(goodsId: String) {
        mView?.isRequest = true
        mView?.showLoading()
        requestData(
            ApiShopModel.getInstance().goodsCollect(goodsId),
            object : Callback<BaseBean>() {
                override fun onSuceess(data: BaseBean) {
                    if (data.status == Constants.SUCCESS) {
                        ToastUtil.showToast(data.message)
                        // Flips the flag locally instead of reloading it: 0 becomes 1, and any
                        // other value, 1 included, becomes 0.
                        mView?.isCollect = if (mView?.isCollect == 0) 1 else 0
                        mView?.setCollect()
                    }
                }
            }
        )
    }

    /**
     * 添加购物车
     */
    fun cartAdd(goodsId: String, goodsNumber: Int, specGoodPriceId: String) {
        mView?.isRequest = true
        mView?.showLoading()
        requestData(
            ApiShopModel.getInstance().cartAdd(goodsId, goodsNumber, specGoodPriceId),
            object : Callback<InfoBean>() {
                override fun onSuceess(data: InfoBean) {
                    if (data.status == Constants.SUCCESS) {
                        ToastUtil.showToast(data.message)
                        data.data?.apply {
                            // The cart event and the count update happen only when the response
                            // carries a cartCount; a null one still shows the toast but changes
                            // nothing else.
                            this.cartCount?.apply {
                                mView?.let {
                                    // Broadcasts a MessageEvent tagged "cart" on the default
                                    // EventBus before this screen's own count is updated.
                                    EventBus.getDefault().post(MessageEvent("cart"))
                                    it.cartCount = this
                                    it.setCartCount()
                                }
                            }
                        }
                    }
                }
            }
        )
    }
}
