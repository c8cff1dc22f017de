/*
 * Maps the submit-order response: the ids of the created orders, the total to pay, the seconds
 * left to pay and the user's balance.
 */
package com.jallerex.shoplibrary.bean

import com.jallerex.yunlibrary.base.BaseBean

/**
 * 提交订单的结果，也是待支付信息（剩余支付时间、账户余额）
 */
class GoodsOrderSubmitBean : BaseBean() {
    var data: DataBean? = null

    class DataBean {
        /** 订单号，多个用逗号分隔 */
        var orderIds: String? = null
        var totalAmount: Double? = null
        /** 剩余支付秒数 */
        var expireTime: Long? = null
        /** 账户余额 */
        var userBalance: Double? = null
    }
}
