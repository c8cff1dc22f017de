/*
 * Feeds the shop page: details, the follow toggle, categories and a page of the shop's goods each
 * come from one ApiShopModel request and reach ShopDetailActivity only when the reply's status
 * equals Constants.SUCCESS. Details and goods are posted to the detailData and goodsData holders,
 * categories go through setListType then showType, and follow flips the value in the isGz()
 * holder.
 */
package com.jallerex.shoplibrary.presenter.shop

import com.jallerex.shoplibrary.api.ApiShopModel
import com.jallerex.shoplibrary.bean.CategoryBean
import com.jallerex.shoplibrary.bean.GoodsBean
import com.jallerex.shoplibrary.bean.ShopBean
import com.jallerex.shoplibrary.ui.shop.ShopDetailActivity
import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.base.BasePresenter
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.utils.Constants

import java.util.ArrayList

class ShopDetailPresenter : BasePresenter<ShopDetailActivity>() {

    /**
     *  商铺详情
     */
    fun shopDetail(shopId: String) {
        requestData(
            ApiShopModel.getInstance().shopDetail(shopId),
            object : Callback<ShopBean>() {
                override fun onSuceess(data: ShopBean) {
                    if (data.status == Constants.SUCCESS) data.data?.let { mView?.detailData!!.postValue(it) }
                }
            }
        )
    }

    /**
     *  商铺关注
     */
    fun shopGz(shopId: String) {
        mView?.isRequest = true
        mView?.showLoading()
        requestData(
            ApiShopModel.getInstance().shopGz(shopId),
            object : Callback<BaseBean>() {
                override fun onSuceess(data: BaseBean) {
                    if (data.status == Constants.SUCCESS) {
                        // The follow state is read when the reply arrives, and shopGz sends only
                        // shopId, so one call serves both follow and unfollow; a holder value of 1
                        // becomes 0 after a successful call.
                        val gzData = mView?.isGz()!!
                        val value = gzData.value
                        // toggle: 0 becomes 1, anything else (including null) becomes 0
                        gzData.postValue(if (value != 0) 0 else 1)
                    }
                }
            }
        )
    }

    /**
     *  商铺分类
     */
    fun shopCategory(shopId: String) {
        requestData(
            ApiShopModel.getInstance().shopCategory(shopId),
            object : Callback<CategoryBean>() {
                override fun onSuceess(data: CategoryBean) {
                    if (data.status == Constants.SUCCESS) {
                        data.datas?.let {
                            // setListType runs before showType, so the category list is stored
                            // before the view is told to show it.
                            mView?.setListType(it as ArrayList<CategoryBean.DataBean>)
                            mView?.showType()
                        }
                    }
                }
            }
        )
    }

    /**
     *  商铺商品
     */
    fun shopCategoryGoods(isPop: Boolean, shopId: String, categoryId: Int, defaultSort: Boolean, salesSort: Int, priceSort: Int, p: Int) {
        if (isPop) mView?.showLoading()
        // Unlike GoodsPresenter.goods, no page size is passed here; only p goes with the filters.
        requestData(
            ApiShopModel.getInstance().shopCategoryGoods(shopId, categoryId, defaultSort, salesSort, priceSort, p),
            object : Callback<GoodsBean>() {
                override fun onSuceess(data: GoodsBean) {
                    if (data.status == Constants.SUCCESS) data.datas?.let { mView?.goodsData!!.postValue(it) }
                }
            }
        )
    }
}
