/*
 * Payment response with a data string, two giving amounts and the WeChat payment fields from appid
 * to sign.
 */
package com.jallerex.loginlibrary.bean

import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

class PayBean : BaseBean(), Serializable {
    var data: DataBean? = null

    class DataBean : Serializable {
        var data: String? = ""
        var givingForCash: Double? = 0.0
        var givingDreamAmount: Double? = 0.0
        //微信支付
        var appid: String? = ""
        var noncestr: String? = ""
        /**
         * Gson maps this field by its own name, so the response key must be packagestr.
         */
        var packagestr: String? = ""
        var partnerid: String? = ""
        var prepayid: String? = ""
        var timestamp: String? = ""
        var sign: String? = ""
    }
}
