/*
 * Holds entries of the order list, each with shop info, a status, its goods as GoodsBean.DataBean,
 * and totals.
 */
package com.jallerex.shoplibrary.bean

import com.google.gson.annotations.SerializedName
import com.jallerex.yunlibrary.base.BaseBean

/**
 * 我的订单列表：每个订单是一个店铺的商品
 */
class GoodsOrderBean : BaseBean() {
    var datas: List<DataBean>? = null

    class DataBean {
        var orderId: String? = null
        var orderSn: String? = null
        var shopId: String? = null
        var shopLogo: String? = null
        var shopName: String? = null
        var contactMobile: String? = null
        /** 0 待付款 1 待发货 2 待收货 3 待评价 4 已完成 5 已取消 */
        var orderStatus: Int? = null
        var goodsList: MutableList<GoodsBean.DataBean>? = null
        /** 商品件数 */
        var shopNextGoodsNumber: Int? = null
        var totalAmount: Double? = null
        /**
         * Gson fills exchange from the JSON key isExchange. The field starts at 0, and the
         * isExchange function below turns a null into 0.
         */
        @SerializedName("isExchange")
        var exchange: Int? = 0

        /** 1 梦享额兑换的订单 */
        fun isExchange(): Int = exchange ?: 0
    }
}
