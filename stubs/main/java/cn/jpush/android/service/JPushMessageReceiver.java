// Stand-in for JPush for Android (cn.jpush.android), which Maven Central does not serve: the
// receiver the app subclasses. onReceive reads a JPushInterface.ACTION_RECEIVE_MESSAGE broadcast
// and calls the callback that JPushInterface.EXTRA_MESSAGE_TYPE names, with the message built
// from the JPushInterface.EXTRA_* extras. Under Robolectric a push is fed to the app by sending
// such a broadcast.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !JPushInterface.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        String type = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE_TYPE);
        if (JPushInterface.TYPE_ALIAS_RESULT.equals(type)) {
            JPushMessage message = new JPushMessage();
            message.setSequence(intent.getIntExtra(JPushInterface.EXTRA_SEQUENCE, 0));
            message.setAlias(intent.getStringExtra(JPushInterface.EXTRA_ALIAS));
            message.setErrorCode(intent.getIntExtra(JPushInterface.EXTRA_ERROR_CODE, 0));
            onAliasOperatorResult(context, message);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(type)) {
            CustomMessage message = new CustomMessage();
            message.messageId = text(intent, JPushInterface.EXTRA_MSG_ID);
            message.title = text(intent, JPushInterface.EXTRA_TITLE);
            message.message = text(intent, JPushInterface.EXTRA_MESSAGE);
            message.contentType = text(intent, JPushInterface.EXTRA_CONTENT_TYPE);
            message.extra = text(intent, JPushInterface.EXTRA_EXTRA);
            onMessage(context, message);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(type)) {
            onNotifyMessageArrived(context, notification(intent));
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(type)) {
            onNotifyMessageOpened(context, notification(intent));
        }
    }

    private static NotificationMessage notification(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = text(intent, JPushInterface.EXTRA_MSG_ID);
        message.notificationId = intent.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 0);
        message.notificationTitle = text(intent, JPushInterface.EXTRA_NOTIFICATION_TITLE);
        message.notificationContent = text(intent, JPushInterface.EXTRA_ALERT);
        message.notificationExtras = text(intent, JPushInterface.EXTRA_EXTRA);
        return message;
    }

    private static String text(Intent intent, String key) {
        String value = intent.getStringExtra(key);
        return value == null ? "" : value;
    }

    /** A custom (in-app) message arrived. */
    public void onMessage(Context context, CustomMessage customMessage) {
    }

    /** A notification was shown. */
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    /** The user opened a notification. */
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    /** The result of JPushInterface.setAlias or deleteAlias. */
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
