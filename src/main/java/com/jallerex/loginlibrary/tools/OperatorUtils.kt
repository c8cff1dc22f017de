/*
 * Maps the SIM's operator code to a small integer category.
 */
package com.jallerex.loginlibrary.tools

import android.content.Context
import android.telephony.TelephonyManager
import com.jallerex.yunlibrary.base.BaseApplication

/**
 * 手机卡运营商
 */
object OperatorUtils {

    /**
     * @return 1 中国移动，2 中国联通，3 中国电信，0 无卡或其他
     */
    fun getCellularOperatorType(): Int {
        // A null context, or a service that is not a TelephonyManager, gives 0 before any lookup.
        val tm = BaseApplication.context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            ?: return 0
        // Any operator code not listed falls to 0.
        return when (tm.simOperator) {
            "46000", "46002", "46004", "46007", "46008", "46013" -> 1
            "46001", "46006", "46009" -> 2
            "46003", "46005", "46011" -> 3
            else -> 0
        }
    }
}
