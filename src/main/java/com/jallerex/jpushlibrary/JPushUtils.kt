/*
 * Wraps JPush calls: init turns debug logging off before starting the SDK, setalias binds the
 * saved user id as the device alias under sequence 0, and deleteAlias removes it under the same
 * sequence.
 */
package com.jallerex.jpushlibrary

import android.content.Context

import cn.jpush.android.api.JPushInterface

import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.utils.Constants

/**
 * 极光推送
 */
object JPushUtils {

    @JvmStatic
    fun init(context: Context) {
        // 推送初始化
        JPushInterface.setDebugMode(false)
        JPushInterface.init(context)
    }

    /**
     * 设置别名
     */
    @JvmStatic
    fun setalias(context: Context) {
        // The outcome arrives later in PushMessageReceiver.onAliasOperatorResult, which schedules
        // another call here on failure.
        JPushInterface.setAlias(
            context, 0,
            SpUtils.getInstance().getString(Constants.USERID, "")
        )
    }

    /**
     * 清空推送
     */
    fun clearNotification(context: Context) {
        JPushInterface.clearAllNotifications(context)
    }

    fun deleteAlias(context: Context) {
        JPushInterface.deleteAlias(context, 0)
    }
}
