// Stand-in for CheckVersionLib (com.allenliu.versionchecklib.v2), which Maven Central does not
// serve: the version data (title, content, download url) the version dialog shows.
package com.allenliu.versionchecklib.v2.builder;

import android.os.Bundle;

public class UIData {

    private final Bundle versionBundle = new Bundle();

    public static UIData create() {
        return new UIData();
    }

    public UIData setTitle(String title) {
        versionBundle.putString("title", title);
        return this;
    }

    public String getTitle() {
        return versionBundle.getString("title");
    }

    public UIData setContent(String content) {
        versionBundle.putString("content", content);
        return this;
    }

    public String getContent() {
        return versionBundle.getString("content");
    }

    public UIData setDownloadUrl(String downloadUrl) {
        versionBundle.putString("download_url", downloadUrl);
        return this;
    }

    public String getDownloadUrl() {
        return versionBundle.getString("download_url");
    }

    public Bundle getVersionBundle() {
        return versionBundle;
    }
}
