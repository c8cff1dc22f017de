/*
 * Response bean whose data holds string fields for a payment request plus an Int integral; all are
 * null or 0 until filled, and both classes are Serializable.
 */
package com.jallerex.kelianmeng.order.pay

import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

class PayResultEntity : BaseBean(), Serializable {

    var data: InfoData? = null

    class InfoData : Serializable {
        var data: String? = null
        var appid: String? = null
        var noncestr: String? = null
        var packagestr: String? = null
        var partnerid: String? = null
        var prepayid: String? = null
        var sign: String? = null
        var timestamp: String? = null
        var signType: String? = null
        var integral = 0
    }
}
