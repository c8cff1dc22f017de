/*
 * Fetches one order's logistics record and, when the reply's status equals Constants.SUCCESS and
 * data is present, posts it to the activity's logisticsData holder.
 */
package com.jallerex.shoplibrary.presenter.shop

import com.jallerex.shoplibrary.api.ApiShopModel
import com.jallerex.shoplibrary.bean.GoodsOrderLogisticsBean
import com.jallerex.shoplibrary.ui.shop.GoodsOrderLogisticsActivity
import com.jallerex.yunlibrary.base.BasePresenter
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.utils.Constants

class GoodsOrderLogisticsPresenter : BasePresenter<GoodsOrderLogisticsActivity>() {

    /**
     *  物流详情
     */
    fun goodsOrderLogistics(orderId: String) {
        mView?.showLoading()
        requestData(
            ApiShopModel.getInstance().goodsOrderLogistics(orderId),
            object : Callback<GoodsOrderLogisticsBean>() {
                override fun onSuceess(data: GoodsOrderLogisticsBean) {
                    if (data.status == Constants.SUCCESS) {
                        data.data?.let {
                            // postValue on logisticsData is the only way the record reaches the
                            // activity; no other view method is called, so the screen's update
                            // depends on that holder.
                            mView?.logisticsData!!.postValue(it)
                        }
                    }
                }
            }
        )
    }

}
