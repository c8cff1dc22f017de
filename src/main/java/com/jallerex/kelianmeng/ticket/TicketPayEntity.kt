/*
 * Holds the payment details for buying tickets: the amount due and the account balance, both as
 * text.
 */
package com.jallerex.kelianmeng.ticket

import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

/**
 * 购券支付信息
 */
class TicketPayEntity : BaseBean(), Serializable {
    var data: InfoData? = null

    class InfoData : Serializable {
        var money: String? = null         // 应付金额
        var userMoney: String? = null     // 账户余额
    }
}
