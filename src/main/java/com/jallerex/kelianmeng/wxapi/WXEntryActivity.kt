/*
 * Handles content that WeChat hands to the app through the ShareSDK handler activity. A
 * get-message request brings the app up through its own launcher intent, and a show-message
 * request toasts the extInfo of an app-extend object.
 */
package com.jallerex.kelianmeng.wxapi

import android.widget.Toast
import cn.sharesdk.wechat.utils.WXAppExtendObject
import cn.sharesdk.wechat.utils.WXMediaMessage
import cn.sharesdk.wechat.utils.WechatHandlerActivity

class WXEntryActivity : WechatHandlerActivity() {
    override fun onGetMessageFromWXReq(msg: WXMediaMessage?) {
        if (msg != null) {
            val iLaunchMyself = packageManager.getLaunchIntentForPackage(packageName)
            startActivity(iLaunchMyself)
        }
    }

    override fun onShowMessageFromWXReq(msg: WXMediaMessage?) {
        // Other media object types are ignored, so the cast below only runs after the type check
        // has passed.
        if (msg != null && msg?.mediaObject != null && msg?.mediaObject is WXAppExtendObject) {
            val obj = msg?.mediaObject as WXAppExtendObject
            Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show()
        }
    }

}
