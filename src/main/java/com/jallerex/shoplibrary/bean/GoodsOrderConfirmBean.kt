/*
 * Holds the confirm-order response. data carries the delivery address, a list of per-shop
 * OrderBean groups, and the cash and points figures for the whole order. Each OrderBean totals its
 * own goods through getTotalAmountNum. The caller passes in the order-level isExchange flag,
 * because a group does not store it.
 */
package com.jallerex.shoplibrary.bean

import com.jallerex.yunlibrary.base.BaseBean

/**
 * 确认订单：收货地址、按店铺分组的商品与运费、抵现金
 */
class GoodsOrderConfirmBean : BaseBean() {
    var data: DataBean? = null

    class DataBean {
        var addressInfo: AddrBean.DataBean? = null
        var orderInfo: List<OrderBean>? = null
        /** 1 梦享额兑换 */
        var isExchange: Int? = 0
        /** 用户现有的抵现金 */
        var userForCash: Double? = 0.0
        /** 本单要用的抵现金 */
        var maxForCash: Double? = 0.0
        /** 兑换所需梦享额 */
        var integral: Double? = 0.0
        var givingForCash: Double? = 0.0
        var givingDreamAmount: Double? = 0.0
    }

    class OrderBean {
        var shopId: String? = null
        var shopLogo: String? = null
        var shopName: String? = null
        var goodList: MutableList<GoodsBean.DataBean>? = null
        /** 买家留言 */
        var userNote: String? = null
        /** 运费 */
        var courierFees: Double? = 0.0

        /**
         * 本店合计：兑换单是梦享额之和；否则是商品金额之和加运费
         */
        fun getTotalAmountNum(isExchange: Int): Double {
            var total = 0.0
            goodList?.forEach {
                val number = it.goodsNumber ?: 0
                // Each item adds its unit value times its count; a null value or count counts as
                // 0. Example: two items at goodsPrice 12.5 add 25.0.
                total += (if (isExchange == 1) it.integral ?: 0.0 else it.goodsPrice ?: 0.0) * number
            }
            // Exchange totals leave out courierFees. Otherwise 25.0 of goods plus a courierFees of
            // 6.0 gives 31.0.
            return if (isExchange == 1) total else total + (courierFees ?: 0.0)
        }
    }
}
