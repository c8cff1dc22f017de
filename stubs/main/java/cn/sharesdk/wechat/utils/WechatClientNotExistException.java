// Stand-in for ShareSDK (cn.sharesdk), which Maven Central does not serve: the error a WeChat
// action ends with when the WeChat client is not installed.
package cn.sharesdk.wechat.utils;

public class WechatClientNotExistException extends Throwable {
    public WechatClientNotExistException() {
        super("WechatClientNotExistException");
    }
}
