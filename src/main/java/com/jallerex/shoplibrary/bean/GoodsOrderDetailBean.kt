/*
 * Maps the order detail response. DataBean carries the status codes, the price breakdown, the
 * address, the seconds left to pay and the shop block. The nested ShopBean holds the order's shop
 * with its goods. Its fields differ from the top-level ShopBean class of the same name, so imports
 * must pick the right one.
 */
package com.jallerex.shoplibrary.bean

import com.google.gson.annotations.SerializedName
import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

/**
 * 订单详情
 */
class GoodsOrderDetailBean : BaseBean() {
    var data: DataBean? = null

    class DataBean {
        var orderId: String? = null
        var orderSn: String? = null
        /** 0 待付款 1 待发货 2 待收货 3 待评价 4 已完成 5 已取消 */
        var orderStatus: Int? = null
        /** 待付款剩余秒数 */
        var expireTime: Long? = null
        var addressDto: AddrBean.DataBean? = null
        var goodsInfo: ShopBean? = null
        var userNote: String? = null
        var goodsPrice: Double? = null
        var shopCouponPrice: Double? = null
        var shippingPrice: Double? = null
        var totalAmount: Double? = null
        var createTime: String? = null
        var transactionId: String? = null
        /** 0 不可开票 1 可申请 2 开票中 3 已开票 */
        var canInvoice: Int? = null
        var givingForCash: Double? = null
        var givingDreamAmount: Double? = null
        /**
         * SerializedName lets Gson fill this field from the JSON key isExchange while the Kotlin
         * name stays exchange. That keeps the name free for the isExchange() function, which gives
         * 0 when the key was absent.
         */
        @SerializedName("isExchange")
        var exchange: Int? = 0

        /** 1 梦享额兑换的订单 */
        fun isExchange(): Int = exchange ?: 0
    }

    /**
     * 订单的店铺与商品
     */
    class ShopBean : Serializable {
        var shopId: String? = null
        var shopLogo: String? = null
        var shopName: String? = null
        var contactMobile: String? = null
        var goodsList: List<GoodsBean.DataBean>? = null
    }
}
