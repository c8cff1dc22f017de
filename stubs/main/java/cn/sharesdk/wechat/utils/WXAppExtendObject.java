// Stand-in for ShareSDK (cn.sharesdk), which Maven Central does not serve: an app message's
// content (its extInfo and file), as carried by a WXMediaMessage.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
    public String filePath;
    public byte[] fileData;
}
