/*
 * Loads recommendations for the pay-success screen: shows loading, requests goodsRecommend with 1
 * and, on a Constants.SUCCESS reply with non-null datas, posts the list to the activity's
 * goodsData holder.
 */
package com.jallerex.shoplibrary.presenter.shop

import com.jallerex.shoplibrary.api.ApiShopModel
import com.jallerex.shoplibrary.bean.GoodsBean
import com.jallerex.shoplibrary.ui.shop.GoodsPaySuccessActivity
import com.jallerex.yunlibrary.base.BasePresenter
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.utils.Constants

class GoodsPaySuccessPresenter : BasePresenter<GoodsPaySuccessActivity>() {

    /**
     *  商品推荐
     */
    fun goodsRecommend() {
        // Unlike goodsRecommend in the order list presenter, this one shows loading first.
        mView?.showLoading()
        requestData(
            ApiShopModel.getInstance().goodsRecommend(1),
            object : Callback<GoodsBean>() {
                override fun onSuceess(data: GoodsBean) {
                    if (data.status == Constants.SUCCESS) data.datas?.let { mView?.goodsData!!.postValue(it) }
                }
            }
        )
    }

}
