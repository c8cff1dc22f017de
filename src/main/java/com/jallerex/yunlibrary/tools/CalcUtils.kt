/*
 * Rounds doubles to two decimals.
 */
package com.jallerex.yunlibrary.tools

import java.math.BigDecimal
import java.math.RoundingMode

object CalcUtils {
    /**
     * 保留两位小数（四舍五入），如 12.345 -> 12.35；NaN 与无穷原样返回
     */
    @JvmStatic
    fun retain(value: Double): Double {
        // BigDecimal.valueOf throws on NaN and infinities, and it works from the double's decimal
        // string, so 2.675 gives 2.68.
        if (value.isNaN() || value.isInfinite()) return value
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toDouble()
    }
}
