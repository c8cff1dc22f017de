/*
 * Backs the cart screen. Each method sends a request through requestData and changes the fragment
 * only when the status is Constants.SUCCESS. cartLb loads the grouped cart list into cartData.
 * cartNum, cartSelect and cartDel then edit that same list, so they need a posted value and rely
 * on pos and pos1 being group and item indexes into it. Edits either change the current list in
 * place or build a reduced copy, then post it again.
 */
package com.jallerex.shoplibrary.presenter.shop

import com.jallerex.shoplibrary.api.ApiShopModel
import com.jallerex.shoplibrary.bean.CartBean
import com.jallerex.shoplibrary.bean.GoodsBean
import com.jallerex.shoplibrary.ui.shop.CartFragment
import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.base.BasePresenter
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.utils.Constants

class CartPresenter : BasePresenter<CartFragment>() {

    /**
     * 商品推荐列表
     */
    fun goodsRecommend() {
        // Requests recommendations with a fixed argument of 1 and posts the result to goodsData;
        // this load shows no loading indicator.
        requestData(
            ApiShopModel.getInstance().goodsRecommend(1),
            object : Callback<GoodsBean>() {
                override fun onSuceess(data: GoodsBean) {
                    if (data.status == Constants.SUCCESS) {
                        data.datas?.let {
                            mView?.goodsData!!.postValue(it)
                        }
                    }
                }
            }
        )
    }

    /**
     * 列表
     */
    fun cartLb() {
        requestData(
            ApiShopModel.getInstance().cartLb(),
            object : Callback<CartBean>() {
                override fun onSuceess(data: CartBean) {
                    if (data.status == Constants.SUCCESS) {
                        data.datas?.let {
                            mView?.cartData!!.postValue(it)
                        }
                    }
                }
            }
        )
    }

    /**
     * 数量
     */
    fun cartNum(pos: Int, pos1: Int, carId: String, goodsNumber: Int) {
        // User edits set the view's isRequest flag and show loading before the call; the two plain
        // loads do neither.
        mView?.isRequest = true
        mView?.showLoading()
        requestData(
            ApiShopModel.getInstance().cartNum(carId, goodsNumber),
            object : Callback<BaseBean>() {
                override fun onSuceess(data: BaseBean) {
                    if (data.status == Constants.SUCCESS) {
                        // The local list changes only after the server accepts the new count. With
                        // pos 1 and pos1 2, only the third item of the second group gets
                        // goodsNumber and all other items keep theirs.
                        mView?.cartData!!.let { arrayLiveData ->
                            arrayLiveData.value!![pos].goodList!!.forEachIndexed { i, dataBean ->
                                if (i == pos1) {
                                    dataBean.goodsNumber = goodsNumber
                                }
                            }
                            // Posting the same mutated list instance again makes observers receive
                            // it, since the in-place change alone sends no update.
                            arrayLiveData.postValue(arrayLiveData.value)
                        }
                    }
                }
            }
        )
    }

    /**
     * 删除
     */
    fun cartDel(carIds: String) {
        mView?.showLoading()
        requestData(
            ApiShopModel.getInstance().cartDel(carIds),
            object : Callback<BaseBean>() {
                override fun onSuceess(data: BaseBean) {
                    if (data.status == Constants.SUCCESS) {
                        ToastUtil.showToast(data.message)
                        // Groups whose own selected flag is true are dropped entirely, and each
                        // kept group loses every item whose selected equals 1. Group A (not
                        // selected, items selected 1 and 0) plus group B (selected) becomes a list
                        // holding only A with its one unselected item.
                        mView?.cartData!!.let { arrayLiveData ->
                            val arrayList = arrayListOf<CartBean.DataBean>()
                            arrayLiveData.value!!.forEach { dataBean ->
                                if (!dataBean.selected) {
                                    // Iterate over a copy so that removing from goodList is safe
                                    dataBean.goodList!!.toList().forEach { dataBean1 ->
                                        if (dataBean1.selected != null && dataBean1.selected == 1) {
                                            (dataBean.goodList as ArrayList).remove(dataBean1)
                                        }
                                    }
                                    arrayList.add(dataBean)
                                }
                            }
                            // A new list instance is posted, so the dropped groups are gone for
                            // observers.
                            arrayLiveData.postValue(arrayList)
                        }
                    }
                }
            }
        )
    }

    /**
     * 选择
     */
    fun cartSelect(pos: Int, pos1: Int, carIds: String, selected: Int) {
        mView?.isRequest = true
        mView?.showLoading()
        requestData(
            ApiShopModel.getInstance().cartSelect(carIds, selected),
            object : Callback<BaseBean>() {
                override fun onSuceess(data: BaseBean) {
                    if (data.status == Constants.SUCCESS) {
                        mView?.cartData!!.let { arrayLiveData ->
                            if (pos == -1) {
                                arrayLiveData.value!!.forEach {
                                    it.goodList!!.forEach {
                                        it.selected = selected
                                    }
                                }
                            } else {
                                arrayLiveData.value!![pos].goodList!!.forEachIndexed { i, dataBean ->
                                    if ((pos1 != -1 && i == pos1) || pos1 == -1) {
                                        dataBean.selected = selected
                                    }
                                }
                            }
                            arrayLiveData.postValue(arrayLiveData.value)
                        }
                    }
                }
            }
        )
    }
}
