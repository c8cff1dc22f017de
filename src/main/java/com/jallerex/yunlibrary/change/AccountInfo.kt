/*
 * Collects the app's fixed configuration as constants: a debug switch, a channel name, SDK keys, a
 * payment app id, an update link, and the AES key and IV that EncryptUtils reads.
 */
package com.jallerex.yunlibrary.change

/**
 * 应用的账号与密钥配置（第三方 SDK 的 key、渠道名、接口加密参数）。
 */
object AccountInfo {
    /** 调试开关：打开网络日志、LogUtil 与友盟日志 */
    const val isDebug = true

    /** 渠道名（友盟统计） */
    private const val APP_NAME = "kelianmeng"

    private const val UM_APP_KEY = "YOUR_UMENG_APP_KEY"
    private const val MOB_APP_KEY = "YOUR_MOB_APP_KEY"
    private const val MOB_APP_SECRET = "YOUR_MOB_APP_SECRET"

    /** 微信开放平台 AppId（支付） */
    const val WX_AppId = "YOUR_WX_APP_ID"

    /** 升级时打开的应用市场页面 */
    const val huaweiUpdateUrl = "appmarket://details?id=com.jallerex.kelianmeng"

    /**
     * 请求参数加密（EncryptUtils，AES/CBC/PKCS5Padding）的密钥与偏移量，各 16 字节，须与服务端一致。
     */
    const val AES_KEY = "jallerexKlmKey16"
    const val AES_IV = "jallerexKlmIv016"

    /**
     * The private values are reached only through these getters, whereas the public const vals are
     * copied into callers at compile time, so changing one means recompiling its users.
     */
    fun getUM_AppKey(): String = UM_APP_KEY

    fun getAPP_NAME(): String = APP_NAME

    fun getMob_AppKey(): String = MOB_APP_KEY

    fun getMob_AppSecret(): String = MOB_APP_SECRET
}
