package com.jallerex.kelianmeng.user.ca

import com.jallerex.yunlibrary.change.ApiDefine

/**
 * const values are inlined where used, so a change needs a rebuild.
 */
object EsignConfig {
    /** The service's address: the system property esign.server.url, else the app's own server (ApiDefine). */
    val ESIGN_SERVER_URL: String get() = (System.getProperty("esign.server.url") ?: ApiDefine.getBaseUrl()).trimEnd('/')
    const val ESIGN_APP_ID = "YOUR_ESIGN_APP_ID"  //应用ID
    const val ESIGN_APP_SECRET = "YOUR_ESIGN_APP_SECRET"  //密钥
}
