// Stand-in for ShareSDK (cn.sharesdk), which Maven Central does not serve: ShareSDK's copy of
// WeChat's message, as WechatHandlerActivity passes it to the app.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;
    public String messageAction;
    public String messageExt;

    public interface IMediaObject {
    }
}
