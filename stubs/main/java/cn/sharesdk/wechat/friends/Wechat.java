// Stand-in for ShareSDK (cn.sharesdk), which Maven Central does not serve: WeChat (chats).
// Without the WeChat client both login and share fail with WechatClientNotExistException.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String getClientPackage() {
        return "com.tencent.mm";
    }

    @Override
    protected Throwable clientMissingError(int action) {
        return new WechatClientNotExistException();
    }
}
