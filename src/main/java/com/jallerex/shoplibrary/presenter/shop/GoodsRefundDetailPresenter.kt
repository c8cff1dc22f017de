/*
 * Loads one after-sale record for GoodsRefundDetailActivity and runs four actions on it: cancel,
 * platform intervention, delete, and sending the return tracking number. All four share action and
 * differ only in the request and in whether success closes the screen. Only delete passes true,
 * because a deleted record has no detail left to show.
 */
package com.jallerex.shoplibrary.presenter.shop

import com.jallerex.shoplibrary.api.ApiShopModel
import com.jallerex.shoplibrary.bean.RefundBean
import com.jallerex.shoplibrary.ui.shop.GoodsRefundActivity
import com.jallerex.shoplibrary.ui.shop.GoodsRefundDetailActivity
import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.base.BasePresenter
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.utils.Constants
import rx.Observable

class GoodsRefundDetailPresenter : BasePresenter<GoodsRefundDetailActivity>() {

    /**
     *  售后详情
     */
    fun goodsOrderRefundDetail(refundId: String) {
        mView?.showLoading()
        requestData(
            ApiShopModel.getInstance().goodsOrderRefundDetail(refundId),
            object : Callback<RefundBean>() {
                override fun onSuceess(data: RefundBean) {
                    // With a null data, getSuccess is skipped, so a missing record leaves the
                    // screen without content rather than handing the activity a null.
                    if (data.status == Constants.SUCCESS) data.data?.let { mView?.getSuccess(it) }
                }
            }
        )
    }

    /** 撤销申请 */
    fun goodsOrderRefundCancel(refundId: String) =
        action(ApiShopModel.getInstance().goodsOrderRefundCancel(refundId), false)

    /** 申请平台介入 */
    fun goodsOrderRefundPlatformApply(refundId: String) =
        action(ApiShopModel.getInstance().goodsOrderRefundPlatformApply(refundId), false)

    /** 删除售后记录 */
    fun goodsOrderRefundDel(refundId: String) =
        action(ApiShopModel.getInstance().goodsOrderRefundDel(refundId), true)

    /** 填写退货单号 */
    fun goodsOrderRefundCourierNumber(refundId: String, shippingCode: String) =
        action(ApiShopModel.getInstance().goodsOrderRefundCourierNumber(refundId, shippingCode), false)

    /**
     * 一个售后操作：成功后提示，售后列表从第一页重新加载；删除后关闭页面，其他操作重新加载详情
     */
    private fun action(observable: Observable<BaseBean>, close: Boolean) {
        mView?.isRequest = true
        mView?.showLoading()
        requestData(observable, object : Callback<BaseBean>() {
            override fun onSuceess(data: BaseBean) {
                if (data.status == Constants.SUCCESS) {
                    ToastUtil.showToast(data.message)
                    // The list screen is flagged before this screen reloads or closes, so it is
                    // already marked for reloading when the user goes back to it.
                    GoodsRefundActivity.isUpdate().postValue(true)
                    if (close) mView?.finish() else mView?.reload()
                }
            }
        })
    }
}
