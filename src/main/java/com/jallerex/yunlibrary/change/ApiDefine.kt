/*
 * Returns the API base URL, reading the system property on each call and adding a trailing slash
 * when it is missing.
 */
package com.jallerex.yunlibrary.change

/**
 * 接口地址。默认指向本机的服务（可用系统属性 api.base.url 改写），以 "/" 结尾。
 */
object ApiDefine {
    fun getBaseUrl(): String {
        val url = System.getProperty("api.base.url") ?: "http://127.0.0.1:8866/"
        return if (url.endsWith("/")) url else "$url/"
    }
}
