// Stand-in for ShareSDK (cn.sharesdk), which Maven Central does not serve: the activity WeChat
// starts (the app's wxapi.WXEntryActivity). It reads WeChat's request from the intent with the
// real WeChat OpenSDK's bundle format, calls onGetMessageFromWXReq or onShowMessageFromWXReq
// with the message, and finishes.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;

public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
        finish();
    }

    private void handleIntent(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            return;
        }
        try {
            int command = extras.getInt("_wxapi_command_type", 0);
            if (command == ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX) {
                onGetMessageFromWXReq(convert(com.tencent.mm.opensdk.modelmsg.WXMediaMessage.Builder.fromBundle(extras)));
            } else if (command == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
                onShowMessageFromWXReq(convert(new ShowMessageFromWX.Req(extras).message));
            }
        } catch (Exception e) {
            Log.e("ShareSDK", "unreadable WeChat request", e);
        }
    }

    private static WXMediaMessage convert(com.tencent.mm.opensdk.modelmsg.WXMediaMessage source) {
        if (source == null) {
            return null;
        }
        WXMediaMessage message = new WXMediaMessage();
        message.title = source.title;
        message.description = source.description;
        message.thumbData = source.thumbData;
        message.messageAction = source.messageAction;
        message.messageExt = source.messageExt;
        if (source.mediaObject instanceof com.tencent.mm.opensdk.modelmsg.WXAppExtendObject) {
            com.tencent.mm.opensdk.modelmsg.WXAppExtendObject app =
                    (com.tencent.mm.opensdk.modelmsg.WXAppExtendObject) source.mediaObject;
            WXAppExtendObject object = new WXAppExtendObject();
            object.extInfo = app.extInfo;
            object.filePath = app.filePath;
            object.fileData = app.fileData;
            message.mediaObject = object;
        }
        return message;
    }

    /** WeChat asks the app for a message (the app's icon was tapped in a chat's tools). */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    /** WeChat passes on a message the app shared, to be shown by the app. */
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
