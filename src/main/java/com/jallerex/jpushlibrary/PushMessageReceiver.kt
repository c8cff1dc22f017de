/*
 * Handles JPush callbacks. Arrived notifications are broadcast on EventBus, and opened
 * notifications are routed by the url in their extras. Failed alias operations are retried. The
 * context saved in onAliasOperatorResult is shared with mHandler, so a retry five seconds later
 * can call JPushUtils.setalias again. A success cancels any pending retry.
 */
package com.jallerex.jpushlibrary

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils

import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.jallerex.yunlibrary.route.RouteManager
import com.jallerex.yunlibrary.tools.LogUtil
import com.jallerex.yunlibrary.tools.MessageEvent

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

open class PushMessageReceiver : JPushMessageReceiver() {

    /**
     * Stays null until the first alias result arrives; until then a retry message does nothing.
     */
    private var context : Context? = null
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> context?.let {
                    JPushUtils.setalias(it)
                }
            }
        }
    }

    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        super.onMessage(context, customMessage)
    }

    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageArrived(context, message)
        // Sent on every arrived notification, after the SDK's default handling.
        EventBus.getDefault().post(MessageEvent("notification"))
    }

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        try {
            val extra = message.notificationExtras
            // Extras are parsed as a JSON object; a malformed string throws and falls into the
            // catch below, which still clears notifications.
            val jsonObject = JSONObject(extra)
            val url: String = jsonObject.optString("url")
            val bundle = Bundle()
            // optString gives an empty string for a missing key, so both {} and {"url":""} open
            // the notification list; {"url":"x"} opens the web page titled 消息详情 with x.
            if (TextUtils.isEmpty(url)){
                RouteManager.getInstance().builder().setRoute("notification://list").start()
            } else {
                bundle.putString("title", "消息详情")
                bundle.putString("url", url)
                RouteManager.getInstance().builder().setRoute("base://web").setParms(bundle).start()
            }
            // Notifications are cleared on both the success and the failure path.
            JPushUtils.clearNotification(context)
        } catch (e: Throwable) {
            LogUtil.e("打开通知失败: " + e.toString())
            JPushUtils.clearNotification(context)
        }
    }

    override fun onAliasOperatorResult(context: Context, jPushMessage: JPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage)
        this.context = context

        // 设置失败，每隔 5s重试
        if (jPushMessage.errorCode == 0){
            LogUtil.e("设置极光别名成功")
            // errorCode 0 means success; removing all messages cancels a retry queued by an
            // earlier failure.
            mHandler.removeCallbacksAndMessages(null)
        } else {
            // Each failure queues what 0 triggers in mHandler, 5000 ms later, so retries repeat
            // until a success.
            mHandler.sendEmptyMessageDelayed(0, 5000)
        }
    }
}
