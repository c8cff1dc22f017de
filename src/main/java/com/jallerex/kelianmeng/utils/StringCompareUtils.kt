package com.jallerex.kelianmeng.utils

/**
 * 表单格式校验
 */
object StringCompareUtils {

    /**
     * 中文姓名：2 到 20 个汉字，可含少数民族姓名的间隔号 ·
     */
    fun isChinese2(str: String?): Boolean =
        str != null && Regex("^[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*$").matches(str) && str.length in 2..20

    /**
     * 18 位身份证号：出生日期合法，末位校验码按 GB 11643 计算
     */
    fun isIDCard(str: String?): Boolean {
        if (str == null || !Regex("^\\d{17}[\\dXx]$").matches(str)) return false
        val month = str.substring(10, 12).toInt()
        val day = str.substring(12, 14).toInt()
        if (month !in 1..12 || day !in 1..31) return false
        val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        var sum = 0
        for (i in 0 until 17) sum += (str[i] - '0') * weights[i]
        return "10X98765432"[sum % 11] == str[17].uppercaseChar()
    }

    /**
     * 大陆手机号：1 开头的 11 位数字
     */
    fun isPhone(str: String?): Boolean = str != null && Regex("^1[3-9]\\d{9}$").matches(str)
}
