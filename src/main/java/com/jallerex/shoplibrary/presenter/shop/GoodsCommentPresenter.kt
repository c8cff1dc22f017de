/*
 * Loads goods comments for GoodsCommentActivity, passing goodsId, goodsRank and p unchanged to the
 * API and handing the returned datas to the view's getSuccess.
 */
package com.jallerex.shoplibrary.presenter.shop

import com.jallerex.shoplibrary.api.ApiShopModel
import com.jallerex.shoplibrary.bean.CommentBean
import com.jallerex.shoplibrary.ui.shop.GoodsCommentActivity
import com.jallerex.yunlibrary.base.BasePresenter
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.utils.Constants

class GoodsCommentPresenter : BasePresenter<GoodsCommentActivity>() {

    /**
     * 商品评论
     */
    fun goodsComment(goodsId: String, goodsRank: Int, p: Int) {
        mView?.showLoading()
        requestData(
            ApiShopModel.getInstance().goodsComment(goodsId, goodsRank, p),
            object : Callback<CommentBean>() {
                override fun onSuceess(data: CommentBean) {
                    // Without a success status or with a null datas, getSuccess is never called.
                    if (data.status == Constants.SUCCESS) {
                        data.datas?.apply {
                            mView?.getSuccess(this)
                        }
                    }
                }
            }
        )
    }
}
