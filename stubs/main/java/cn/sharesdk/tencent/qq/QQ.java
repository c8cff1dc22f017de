// Stand-in for ShareSDK (cn.sharesdk), which Maven Central does not serve: QQ. Without the QQ
// client a share fails with QQClientNotExistException; login falls back to QQ's web page,
// which cannot finish here (onCancel).
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String getClientPackage() {
        return "com.tencent.mobileqq";
    }

    @Override
    protected Throwable clientMissingError(int action) {
        return action == ACTION_SHARE ? new QQClientNotExistException() : null;
    }
}
