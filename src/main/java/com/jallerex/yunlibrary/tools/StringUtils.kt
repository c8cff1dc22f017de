/*
 * Helpers for blank checks and for masking a phone number.
 */
package com.jallerex.yunlibrary.tools

object StringUtils {
    /**
     * null、空串或只有空白字符
     */
    @JvmStatic
    fun isSpace(s: String?): Boolean = s == null || s.isBlank()

    /**
     * 手机号中间四位打码：13812345678 -> 138****5678；不足 11 位原样返回
     */
    @JvmStatic
    fun showPhone(phone: String?): String {
        if (phone == null) return ""
        // replaceRange(3, 7) replaces indices 3 to 6, so longer strings are masked too, e.g.
        // 138123456789 becomes 138****56789.
        return if (phone.length >= 11) phone.replaceRange(3, 7, "****") else phone
    }
}
