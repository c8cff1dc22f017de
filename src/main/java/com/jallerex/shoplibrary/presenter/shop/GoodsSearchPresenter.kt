/*
 * Fetches hot search words for GoodsSearchActivity and hands over a new ArrayList copy of datas.
 * No loading view is shown for this request. A failed status or a null datas means getSuccess is
 * not called.
 */
package com.jallerex.shoplibrary.presenter.shop

import com.jallerex.shoplibrary.api.ApiShopModel
import com.jallerex.shoplibrary.bean.GoodsHotBean
import com.jallerex.shoplibrary.ui.shop.GoodsSearchActivity
import com.jallerex.yunlibrary.base.BasePresenter
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.utils.Constants

class GoodsSearchPresenter : BasePresenter<GoodsSearchActivity>() {

    /**
     *  热搜词
     */
    fun goodsHot() {
        requestData(
            ApiShopModel.getInstance().goodsHot(),
            object : Callback<GoodsHotBean>() {
                override fun onSuceess(data: GoodsHotBean) {
                    if (data.status == Constants.SUCCESS) data.datas?.let { mView?.getSuccess(ArrayList(it)) }
                }
            }
        )
    }
}
