/*
 * Gson-mapped response whose data holds the order's payment info; InfoData is Serializable so
 * PayActivity can read it from an Intent extra.
 */
package com.jallerex.kelianmeng.order.pay

import com.google.gson.annotations.SerializedName
import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

class PayInfoEntity : BaseBean(), Serializable {

    var data: InfoData? = null

    class InfoData : Serializable {
        var goodsId = 0
        var jieGoodsId = 0
        var orderGuoqiTime: Long = 0
        var stringuoqiTime: String? = null

        /**
         * Filled from either the JSON key payPrice or money.
         */
        @SerializedName(value = "payPrice", alternate = ["money"])
        var payPrice: String? = null

        /** 账户余额 */
        var userMoney: String? = null
    }
}
