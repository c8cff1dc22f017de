// Stand-in for JPush for Android (cn.jpush.android), which Maven Central does not serve. There
// is no JPush server here: init marks the SDK started, and setAlias/deleteAlias check the alias
// as the SDK does, keep it on the device, and send the result (a JPushMessage) to the app's
// JPushMessageReceiver as a broadcast, as the SDK does. Pushes reach that receiver the same
// way: a broadcast with ACTION_RECEIVE_MESSAGE, EXTRA_MESSAGE_TYPE naming what it carries, and
// the EXTRA_* fields below (see JPushMessageReceiver).
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.nio.charset.StandardCharsets;

public class JPushInterface {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_CONTENT_TYPE = "cn.jpush.android.CONTENT_TYPE";

    /** The action a JPushMessageReceiver is declared for, with the app's package as category. */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    /** One of ACTION_MESSAGE_RECEIVED, ACTION_NOTIFICATION_RECEIVED, ACTION_NOTIFICATION_OPENED, TYPE_ALIAS_RESULT. */
    public static final String EXTRA_MESSAGE_TYPE = "cn.jpush.android.MESSAGE_TYPE";
    public static final String TYPE_ALIAS_RESULT = "cn.jpush.android.intent.ALIAS_OPERATOR_RESULT";
    public static final String EXTRA_SEQUENCE = "cn.jpush.android.SEQUENCE";
    public static final String EXTRA_ALIAS = "cn.jpush.android.ALIAS";
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";

    private static final String TAG = "JPush";
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_ALIAS = "alias";
    private static final String VALID_SPECIALS = "@!#$&*+=.|_";

    private static boolean debugMode;
    private static boolean initialized;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context) {
        initialized = true;
        if (debugMode) {
            Log.d(TAG, "init " + context.getPackageName());
        }
    }

    /** Binds this device to alias, replacing the alias set before; the result comes back as a broadcast. */
    public static void setAlias(Context context, int sequence, String alias) {
        int errorCode = checkAlias(alias);
        if (errorCode == 0) {
            prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        }
        sendAliasResult(context, sequence, alias, errorCode);
    }

    /** Removes the alias; the result comes back as a broadcast. */
    public static void deleteAlias(Context context, int sequence) {
        int errorCode = initialized ? 0 : 6002;
        if (errorCode == 0) {
            prefs(context).edit().remove(KEY_ALIAS).apply();
        }
        sendAliasResult(context, sequence, null, errorCode);
    }

    /** Removes every notification the app shows. */
    public static void clearAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }

    /**
     * The SDK's error codes: 6002 before init has finished, 6001 for an empty alias, 6004 past
     * 40 bytes of UTF-8, 6003 for a character other than letters, digits, Chinese and @!#$&*+=.|_
     */
    private static int checkAlias(String alias) {
        if (!initialized) {
            return 6002;
        }
        if (alias == null || alias.isEmpty()) {
            return 6001;
        }
        if (alias.getBytes(StandardCharsets.UTF_8).length > 40) {
            return 6004;
        }
        for (int i = 0; i < alias.length(); i++) {
            char c = alias.charAt(i);
            boolean chinese = Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
            if (!Character.isLetterOrDigit(c) && !chinese && VALID_SPECIALS.indexOf(c) < 0) {
                return 6003;
            }
        }
        return 0;
    }

    private static void sendAliasResult(Context context, int sequence, String alias, int errorCode) {
        if (debugMode) {
            Log.d(TAG, "alias " + alias + " sequence " + sequence + " errorCode " + errorCode);
        }
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.addCategory(context.getPackageName());
        intent.putExtra(EXTRA_MESSAGE_TYPE, TYPE_ALIAS_RESULT);
        intent.putExtra(EXTRA_SEQUENCE, sequence);
        intent.putExtra(EXTRA_ALIAS, alias);
        intent.putExtra(EXTRA_ERROR_CODE, errorCode);
        context.sendBroadcast(intent);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
