/*
 * Checks mobile numbers, e.g. 13812345678 passes while 12812345678 and null fail.
 */
package com.jallerex.yunlibrary.tools

object RegexUtils {
    private val MOBILE = Regex("^1[3-9]\\d{9}$")

    /**
     * 大陆手机号：1 开头，第二位 3-9，共 11 位
     */
    @JvmStatic
    fun isMobile(mobile: CharSequence?): Boolean = mobile != null && MOBILE.matches(mobile)
}
