package com.jallerex.yunlibrary.base

/**
 * 接口返回的外层结构：status 为 Constants.SUCCESS(200) 表示成功，RELOGIN(401) 表示需要重新登录；
 * message 为服务端提示语。各接口实体继承本类，并自行加上 data 等字段。
 */
open class BaseBean {
    // Plain fields (no getters), so the Kotlin property form `status` and the call form
    // getStatus() used by some callers can both exist.
    @JvmField
    var status: Int = 0

    @JvmField
    var message: String? = null

    fun getStatus(): Int = status

    override fun toString(): String {
        return "${javaClass.simpleName}(status=$status, message=$message)"
    }
}
