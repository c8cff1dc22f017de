// Stand-in for JPush for Android (cn.jpush.android), which Maven Central does not serve: a
// notification push as JPushMessageReceiver reads it from a broadcast.
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId = "";
    public int notificationId;
    public String notificationTitle = "";
    public String notificationContent = "";
    /** The push's extras, a JSON object as text. */
    public String notificationExtras = "";

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationId=" + notificationId
                + ", notificationTitle='" + notificationTitle + "', notificationContent='" + notificationContent
                + "', notificationExtras='" + notificationExtras + "'}";
    }
}
