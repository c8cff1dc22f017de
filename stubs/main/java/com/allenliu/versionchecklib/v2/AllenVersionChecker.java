// Stand-in for CheckVersionLib (com.allenliu.versionchecklib.v2), which Maven Central does not
// serve: starts an update mission from version data the app already has. Nothing is downloaded.
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

public class AllenVersionChecker {

    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    private DownloadBuilder mission;

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    /** A mission that shows the version dialog for versionBundle, without asking a server. */
    public DownloadBuilder downloadOnly(UIData versionBundle) {
        return new DownloadBuilder(versionBundle);
    }

    /** Ends the mission under way; its dialog is closed. */
    public void cancelAllMission() {
        DownloadBuilder running = mission;
        mission = null;
        if (running != null) {
            running.dismissDialog();
        }
    }

    /** Called by DownloadBuilder.executeMission: one mission runs at a time. */
    public void startMission(DownloadBuilder builder) {
        cancelAllMission();
        mission = builder;
    }

    public DownloadBuilder getMission() {
        return mission;
    }
}
