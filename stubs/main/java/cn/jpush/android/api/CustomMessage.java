// Stand-in for JPush for Android (cn.jpush.android), which Maven Central does not serve: a custom
// (in-app) message push as JPushMessageReceiver reads it from a broadcast.
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId = "";
    public String title = "";
    public String message = "";
    public String contentType = "";
    /** The push's extras, a JSON object as text. */
    public String extra = "";

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message
                + "', contentType='" + contentType + "', extra='" + extra + "'}";
    }
}
