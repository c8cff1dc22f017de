package com.jallerex.kelianmeng.user.ca

/**
 * const values are inlined where used, so a change needs a rebuild.
 */
object EsignConfig {
    const val ESIGN_SERVER_URL = "https://smlopenapi.esign.cn"
    const val ESIGN_APP_ID = "YOUR_ESIGN_APP_ID"  //应用ID
    const val ESIGN_APP_SECRET = "YOUR_ESIGN_APP_SECRET"  //密钥
}
