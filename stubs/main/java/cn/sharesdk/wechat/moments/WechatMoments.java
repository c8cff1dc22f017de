// Stand-in for ShareSDK (cn.sharesdk), which Maven Central does not serve: WeChat Moments.
// Without the WeChat client a share fails with WechatClientNotExistException.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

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
