// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which Maven Central does not serve:
// moves one shared player into the list item that plays, and into a small floating window over
// the activity's content and back. The stand-in player has no full screen mode.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoHelper {

    private final Context mContext;
    private final StandardGSYVideoPlayer mGsyVideoPlayer;
    private GSYVideoHelperBuilder mVideoOptionBuilder;
    private int mPlayPosition = -1;
    private String mPlayTAG = "NULL";
    private boolean mIsSmall;
    /** Where the player sits when it is not small. */
    private ViewGroup mNormalParent;
    private ViewGroup.LayoutParams mNormalParams;

    public GSYVideoHelper(Context context, StandardGSYVideoPlayer player) {
        this.mContext = context;
        this.mGsyVideoPlayer = player;
    }

    /**
     * Binds an item: the item that is playing gets the player and its play button hidden; any
     * other item gets its cover and play button.
     */
    public void addVideoPlayer(int position, View imgView, String tag, ViewGroup container, View playBtn) {
        container.removeAllViews();
        if (isCurrentViewPlaying(position, tag)) {
            mNormalParent = container;
            if (!mIsSmall) {
                ViewGroup parent = (ViewGroup) mGsyVideoPlayer.getParent();
                if (parent != null) {
                    parent.removeView(mGsyVideoPlayer);
                }
                container.addView(mGsyVideoPlayer, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                mNormalParams = mGsyVideoPlayer.getLayoutParams();
            }
            playBtn.setVisibility(View.INVISIBLE);
        } else {
            playBtn.setVisibility(View.VISIBLE);
            ViewGroup coverParent = (ViewGroup) imgView.getParent();
            if (coverParent != null) {
                coverParent.removeView(imgView);
            }
            container.addView(imgView);
        }
    }

    public void setPlayPositionAndTag(int playPosition, String playTAG) {
        this.mPlayPosition = playPosition;
        this.mPlayTAG = playTAG;
    }

    private boolean isCurrentViewPlaying(int position, String tag) {
        return mPlayPosition == position && mPlayTAG.equals(tag);
    }

    /** Plays the builder's url in the shared player from the start. */
    public void startPlay() {
        if (mIsSmall) {
            smallVideoToNormal();
        }
        mGsyVideoPlayer.release();
        if (mVideoOptionBuilder == null) {
            throw new NullPointerException("mVideoOptionBuilder can't be null");
        }
        mVideoOptionBuilder.build(mGsyVideoPlayer);
        mGsyVideoPlayer.startPlayLogic();
    }

    /**
     * Moves a playing player into a window of the given size at the bottom end of the activity's
     * content.
     */
    public void showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        if (mGsyVideoPlayer.getCurrentState() != StandardGSYVideoPlayer.CURRENT_STATE_PLAYING
                || !(mContext instanceof Activity)) {
            return;
        }
        ViewGroup content = ((Activity) mContext).findViewById(android.R.id.content);
        ViewGroup parent = (ViewGroup) mGsyVideoPlayer.getParent();
        if (content == null || parent == null) {
            return;
        }
        mNormalParent = parent;
        mNormalParams = mGsyVideoPlayer.getLayoutParams();
        parent.removeView(mGsyVideoPlayer);
        content.addView(mGsyVideoPlayer, new FrameLayout.LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END));
        mIsSmall = true;
    }

    /** Puts the small player back where it was. */
    public void smallVideoToNormal() {
        if (!mIsSmall) {
            return;
        }
        mIsSmall = false;
        ViewGroup parent = (ViewGroup) mGsyVideoPlayer.getParent();
        if (parent != null) {
            parent.removeView(mGsyVideoPlayer);
        }
        if (mNormalParent != null) {
            mNormalParent.removeAllViews();
            mNormalParent.addView(mGsyVideoPlayer, mNormalParams != null ? mNormalParams
                    : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Takes the player out of its item or window and forgets the playing item. */
    public void releaseVideoPlayer() {
        ViewGroup parent = (ViewGroup) mGsyVideoPlayer.getParent();
        if (parent != null) {
            parent.removeView(mGsyVideoPlayer);
        }
        mIsSmall = false;
        mNormalParent = null;
        mPlayPosition = -1;
        mPlayTAG = "NULL";
    }

    public boolean isSmall() {
        return mIsSmall;
    }

    public boolean isFull() {
        return false;
    }

    public GSYVideoHelperBuilder getGsyVideoOptionBuilder() {
        return mVideoOptionBuilder;
    }

    public void setGsyVideoOptionBuilder(GSYVideoHelperBuilder videoOptionBuilder) {
        this.mVideoOptionBuilder = videoOptionBuilder;
    }

    /** The helper's options; hiding the bars concerns full screen, which the stand-in lacks. */
    public static class GSYVideoHelperBuilder extends GSYVideoOptionBuilder {

        protected boolean mHideActionBar;
        protected boolean mHideStatusBar;

        public GSYVideoHelperBuilder setHideActionBar(boolean hideActionBar) {
            this.mHideActionBar = hideActionBar;
            return this;
        }

        public GSYVideoHelperBuilder setHideStatusBar(boolean hideStatusBar) {
            this.mHideStatusBar = hideStatusBar;
            return this;
        }
    }
}
