/*
 * Submits a refund request for one ordered item with a reason, a description and a file list,
 * after checking that a reason was chosen. On a Constants.SUCCESS reply it shows the server's
 * message, posts an "orderState" MessageEvent on the default EventBus and closes
 * GoodsRefundApplyActivity.
 */
package com.jallerex.shoplibrary.presenter.shop

import com.jallerex.shoplibrary.api.ApiShopModel
import com.jallerex.shoplibrary.ui.shop.GoodsRefundApplyActivity
import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.base.BasePresenter
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.tools.MessageEvent
import com.jallerex.yunlibrary.tools.StringUtils
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.utils.Constants

import java.io.File

import org.greenrobot.eventbus.EventBus

class GoodsRefundApplyPresenter : BasePresenter<GoodsRefundApplyActivity>() {

    /**
     *  订单退款申请
     */
    fun goodsOrderRefundApply(orderGoodsId: String, refundReason: String, refundDescribe: String, files: List<File>) {
        // A reason that StringUtils.isSpace treats as blank stops here with a toast, before
        // isRequest, loading or any request; refundDescribe and files are not checked, so an empty
        // description or empty list goes through.
        if (StringUtils.isSpace(refundReason)) {
            ToastUtil.showToast("请选择退款原因")
            return
        }
        mView?.isRequest = true
        mView?.showLoading()
        requestData(
            ApiShopModel.getInstance()
                .goodsOrderRefundApply(orderGoodsId, refundReason, refundDescribe, files),
            object : Callback<BaseBean>() {
                override fun onSuceess(data: BaseBean) {
                    if (data.status == Constants.SUCCESS) {
                        ToastUtil.showToast(data.message)
                        EventBus.getDefault().post(MessageEvent("orderState"))
                        mView?.finish()
                    }
                }
            }
        )
    }

}
