/*
 * Holds app-wide constants: server status codes, key names for stored user and settings values,
 * text page URLs and two pieces of mutable shared state.
 */
package com.jallerex.yunlibrary.utils

import androidx.lifecycle.MutableLiveData

import com.jallerex.yunlibrary.change.ApiDefine

object Constants {
    const val SP_LANGUAGE = "SP_LANGUAGE"
    const val SP_COUNTRY = "SP_COUNTRY"
    const val SUCCESS = 200
    const val RELOGIN = 401
    const val FAIL = 404

    const val NICKNAME = "nickname"
    const val AREACODE = "areaCode"
    const val MOBILE = "mobile"
    const val PASSWORD = "password"
    const val SHARECODE = "share_code"
    const val HEADPIC = "headPic"
    const val USERID = "userId"
    const val ISAUTOLOGIN = "isAutoLogin"
    const val ISLOGIN = "isLogin"
    const val Token = "token"
    const val AUTHORITY = "authority"
    @JvmField
    var ISRELOGIN = false
    const val RULE = "rule"
    const val VIDEO_GUIDE = "video_guide"
    const val MONTHGRADING = "month_grading"
    //地址
    val RULE_URL = ApiDefine.getBaseUrl()+"api/text/"
    val PLATFORM_AGREEMENT  = RULE_URL+"privacyAgreement"//隐私协议
    val USER_AGREEMENT  = RULE_URL+"userAgreement"//用户协议

    /**
     * Observable counter that starts at 0 and is shared by all observers.
     */
    @JvmField
    val notificationNumber = MutableLiveData(0)
}
