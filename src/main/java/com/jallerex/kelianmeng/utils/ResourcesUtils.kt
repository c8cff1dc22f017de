package com.jallerex.kelianmeng.utils

import androidx.annotation.StringRes

/**
 * 读取应用资源
 */
object ResourcesUtils {

    fun getString(@StringRes id: Int): String = FcUtils.getContext().resources.getString(id)
}
