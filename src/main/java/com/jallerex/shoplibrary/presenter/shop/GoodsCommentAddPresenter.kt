/*
 * Sends all reviews of one order for GoodsCommentAddActivity in a single request. The request
 * carries the ratings and texts as one JSON string plus the photo files grouped per goods. On
 * success it toasts the server's message, posts the orderState event so other screens refresh, and
 * closes the screen.
 */
package com.jallerex.shoplibrary.presenter.shop

import com.jallerex.shoplibrary.api.ApiShopModel
import com.jallerex.shoplibrary.ui.shop.GoodsCommentAddActivity
import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.base.BasePresenter
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.tools.MessageEvent
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.utils.Constants
import org.greenrobot.eventbus.EventBus
import java.io.File

class GoodsCommentAddPresenter : BasePresenter<GoodsCommentAddActivity>() {

    /**
     *  订单评价：dataArr 为 [{goodsId,goodsRank,content}]，图片按 "imgs"+goodsId 分组
     */
    fun goodsOrderComment(orderId: String, dataArr: String, imgMap: MutableMap<String, ArrayList<File>>) {
        mView?.isRequest = true
        mView?.showLoading()
        requestData(
            ApiShopModel.getInstance().goodsOrderComment(orderId, dataArr, imgMap),
            object : Callback<BaseBean>() {
                override fun onSuceess(data: BaseBean) {
                    if (data.status == Constants.SUCCESS) {
                        ToastUtil.showToast(data.message)
                        // The order detail and list reload to show the order as finished.
                        EventBus.getDefault().post(MessageEvent("orderState"))
                        // Finishing only on success keeps the written reviews and picked photos on
                        // screen when the status is not success, so the user can send again.
                        mView?.finish()
                    }
                }
            }
        )
    }
}
