/*
 * Backs the order list fragment: goodsOrder loads one page of orders for a status,
 * goodsOrderAction runs a row button's cancel, take or delete call and then has the fragment
 * reload, and goodsRecommend fetches recommendations. Results reach GoodsOrderItemFragment only
 * when the reply's status equals Constants.SUCCESS.
 */
package com.jallerex.shoplibrary.presenter.shop

import com.jallerex.shoplibrary.api.ApiShopModel
import com.jallerex.shoplibrary.bean.GoodsBean
import com.jallerex.shoplibrary.bean.GoodsOrderBean
import com.jallerex.shoplibrary.ui.shop.GoodsOrderItemFragment
import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.base.BasePresenter
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.utils.Constants

class GoodsOrderLbPresenter : BasePresenter<GoodsOrderItemFragment>() {

    /**
     *  订单列表
     */
    fun goodsOrder(orderStatus: String, p: Int) {
        mView?.showLoading()
        requestData(
            ApiShopModel.getInstance().goodsOrder(orderStatus, p),
            object : Callback<GoodsOrderBean>() {
                override fun onSuceess(data: GoodsOrderBean) {
                    // Only the datas list is passed on; a success reply with null datas leaves the
                    // fragment untouched.
                    if (data.status == Constants.SUCCESS) data.datas?.let { mView?.getSuccess(it) }
                }
            }
        )
    }

    /**
     *  列表按钮：取消订单、确认收货、删除订单，成功后列表从第一页重新加载
     */
    fun goodsOrderAction(action: String, orderId: String) {
        mView?.showLoading()
        // The button label picks the endpoint by exact text match: "取消订单" cancels, "确认收货" takes
        // delivery, and any other label, such as "删除订单", falls through to delete.
        requestData(
            when (action) {
                "取消订单" -> ApiShopModel.getInstance().goodsOrderCancel(orderId)
                "确认收货" -> ApiShopModel.getInstance().goodsOrderTake(orderId)
                else -> ApiShopModel.getInstance().goodsOrderDel(orderId)
            },
            object : Callback<BaseBean>() {
                override fun onSuceess(data: BaseBean) {
                    if (data.status == Constants.SUCCESS) {
                        ToastUtil.showToast(data.message)
                        mView?.reload()
                    }
                }
            }
        )
    }

    /**
     *  商品推荐
     */
    fun goodsRecommend() {
        // Runs without showLoading and always passes 1 to goodsRecommend, whatever page the order
        // list is on.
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
