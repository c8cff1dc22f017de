// Stand-in for ShareSDK (cn.sharesdk), which Maven Central does not serve: the error a QQ share
// ends with when the QQ client is not installed.
package cn.sharesdk.tencent.qq;

public class QQClientNotExistException extends Throwable {
    public QQClientNotExistException() {
        super("QQClientNotExistException");
    }
}
