// Stand-in for ShareSDK (cn.sharesdk), which Maven Central does not serve: Sina Weibo. Without
// the Weibo client the SDK falls back to Weibo's web page, which cannot finish here (onCancel).
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String getClientPackage() {
        return "com.sina.weibo";
    }

    @Override
    protected Throwable clientMissingError(int action) {
        return null;
    }
}
