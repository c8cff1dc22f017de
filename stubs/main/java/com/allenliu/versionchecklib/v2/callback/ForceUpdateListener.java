// Stand-in for CheckVersionLib (com.allenliu.versionchecklib.v2), which Maven Central does not
// serve: called when a forced update is turned down or cannot be installed.
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
