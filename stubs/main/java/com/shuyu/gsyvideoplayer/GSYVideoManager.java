// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which Maven Central does not serve:
// the process-wide manager that keeps one video playing at a time and pauses or releases it.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;

public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private StandardGSYVideoPlayer listener;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Called by a player that starts: the one playing before it is released. */
    public void setListener(StandardGSYVideoPlayer player) {
        StandardGSYVideoPlayer previous = listener;
        listener = player;
        if (previous != null && previous != player) {
            previous.release();
        }
    }

    public StandardGSYVideoPlayer listener() {
        return listener;
    }

    /** Stops and releases the video that is playing. */
    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = INSTANCE.listener;
        INSTANCE.listener = null;
        if (player != null) {
            player.release();
        }
    }

    /** Pauses the video that is playing. */
    public static void onPause() {
        if (INSTANCE.listener != null) {
            INSTANCE.listener.onVideoPause();
        }
    }

    /** Deletes the play cache folder (the library's video-cache in the app's cache folders). */
    public void clearAllDefaultCache(Context context) {
        if (context == null) {
            return;
        }
        delete(new File(context.getCacheDir(), "video-cache"));
        File external = context.getExternalCacheDir();
        if (external != null) {
            delete(new File(external, "video-cache"));
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
