/*
 * Response body for ticket requests: datas carries list results and data a single entry, each
 * InfoData describing one ticket with its type, category, amount and expiry.
 */
package com.jallerex.kelianmeng.ticket

import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

class TicketEntity : BaseBean(), Serializable {
    val datas: List<InfoData>? = null
    var data:InfoData? = null
    class InfoData : Serializable {
        var couponsId = 0
        var type = 0
        var categoryId = 0
        var couponsOrderId = 0
        var money: String? = null
        var status = 0 // 0 未使用 1 已过期
        var endTime: String? = null // 有效期至
    }
}
