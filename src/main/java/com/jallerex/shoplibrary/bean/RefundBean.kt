/*
 * Maps after-sale responses. One DataBean shape serves two requests: the list, which
 * GoodsRefundLbPresenter reads from datas, and the detail, which GoodsRefundDetailPresenter reads
 * from data. An entry describes one refunded order item: its shop, goods, count, price, refund
 * amount, reason, photos and shippingCode. goodsOrderRefundCourierNumber is the call that sends
 * shippingCode.
 */
package com.jallerex.shoplibrary.bean

import com.jallerex.yunlibrary.base.BaseBean

/**
 * 售后单：列表在 datas，详情在 data
 */
class RefundBean : BaseBean() {
    var data: DataBean? = null
    var datas: List<DataBean>? = null

    class DataBean {
        var refundId: String? = null
        var orderId: String? = null
        var orderGoodsId: String? = null
        var shopLogo: String? = null
        var shopName: String? = null
        var contactMobile: String? = null
        /** 见 ShopUtils.getRefundStateMap */
        var status: Int? = null
        var originalImg: String? = null
        var goodsName: String? = null
        var specKeyName: String? = null
        var goodsNumber: Int? = null
        var totalPrice: Double? = null
        var refundMoney: Double? = null
        var refundReason: String? = null
        var refundDescribe: String? = null
        var imgs: List<String>? = null
        var shippingCode: String? = null
        var createTime: String? = null
    }
}
