/*
 * Requests one page of the full goods listing with the caller's filters, sort flags and search
 * key, and posts the datas list to the fragment's goodsData holder when the reply's status equals
 * Constants.SUCCESS.
 */
package com.jallerex.shoplibrary.presenter.shop

import com.jallerex.shoplibrary.api.ApiShopModel
import com.jallerex.shoplibrary.bean.GoodsBean
import com.jallerex.shoplibrary.ui.shop.GoodsFragment
import com.jallerex.yunlibrary.base.BasePresenter
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.utils.Constants

class GoodsPresenter : BasePresenter<GoodsFragment>() {

    /**
     *  全部商品
     */
    fun goods(
        isPop: Boolean,
        type: Int,
        categoryType: Int,
        categoryId: Int,
        defaultSort: Boolean,
        givingDreamAmount: Boolean,
        givingForCash: Boolean,
        salesSort: Int,
        priceSort: Int,
        searchKey: String,
        p: Int
    ) {
        // isPop only decides whether loading is shown; it is never sent to the API.
        if (isPop) mView?.showLoading()
        // Arguments go to ApiShopModel.goods in the order they arrive, with p followed by a fixed
        // 10, so every call asks for the same page size whatever page p names.
        requestData(
            ApiShopModel.getInstance()
                .goods(
                    type,
                    categoryType,
                    categoryId,
                    defaultSort,
                    givingDreamAmount,
                    givingForCash,
                    salesSort,
                    priceSort,
                    searchKey,
                    p,
                    10
                ),
            object : Callback<GoodsBean>() {
                override fun onSuceess(data: GoodsBean) {
                    if (data.status == Constants.SUCCESS) data.datas?.let { mView?.goodsData!!.postValue(it) }
                }
            }
        )
    }
}
