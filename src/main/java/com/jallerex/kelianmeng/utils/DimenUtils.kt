package com.jallerex.kelianmeng.utils

import android.util.TypedValue

/**
 * dp / sp 转像素
 */
object DimenUtils {

    fun dp2px(dp: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), FcUtils.getContext().resources.displayMetrics
    ).toInt()

    fun sp2px(sp: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), FcUtils.getContext().resources.displayMetrics
    ).toInt()
}
