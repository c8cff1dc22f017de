// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which Maven Central does not serve:
// a FrameLayout that plays one url with the platform MediaPlayer on a TextureView (the real one
// uses IJKPlayer and draws its own controls). A tap starts, pauses or resumes it.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Each startPlayLogic call creates a new MediaPlayer and moves mCurrentState from PREPAREING to
 * PLAYING, or to PAUSE if a pause was asked for first, and later to AUTO_COMPLETE or ERROR.
 * Prepared, completion and error callbacks from a player that has since been replaced are dropped
 * by comparing it with mMediaPlayer. The TextureView's surface goes to the current player when it
 * becomes available and is taken back when destroyed. Unlike the library, it has no buffering
 * state, progress or seeking.
 */
public class StandardGSYVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final String TAG = "GSYVideoPlayer";

    protected String mUrl = "";
    protected String mTitle = "";
    protected String mPlayTag = "";
    protected int mPlayPosition = -22;
    protected boolean mLooping;
    protected boolean mCache;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    /** A pause asked for while preparing: the video stays paused once prepared. */
    protected boolean mPauseBeforePrepared;

    private MediaPlayer mMediaPlayer;
    private Surface mSurface;

    public StandardGSYVideoPlayer(Context context) {
        this(context, (AttributeSet) null);
    }

    /**
     * fullFlag is ignored here, whereas in GSYVideoPlayer it marks the player as the fullscreen
     * one.
     */
    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        this(context, (AttributeSet) null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
            }
        });
    }

    /** Sets the url and title; playback starts with startPlayLogic(). */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url == null ? "" : url;
        // Stored only: this stub always streams the url directly, while the library plays through
        // a local cache when cacheWithPlay is true.
        mCache = cacheWithPlay;
        mTitle = title == null ? "" : title;
        return true;
    }

    /** Plays the url from the start; the video playing elsewhere is released first. */
    public void startPlayLogic() {
        if (TextUtils.isEmpty(mUrl)) {
            Log.e(TAG, "no url");
            return;
        }
        releaseMediaPlayer();
        GSYVideoManager.instance().setListener(this);
        mPauseBeforePrepared = false;
        final MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        mCurrentState = CURRENT_STATE_PREPAREING;
        try {
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    handlePrepared(mp);
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (mp == mMediaPlayer && !mLooping) {
                        mCurrentState = CURRENT_STATE_AUTO_COMPLETE;
                    }
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (mp == mMediaPlayer) {
                        onPlayError("what " + what + ", extra " + extra);
                    }
                    return true;
                }
            });
            player.setLooping(mLooping);
            if (mSurface != null) {
                player.setSurface(mSurface);
            }
            player.setDataSource(getContext(), Uri.parse(mUrl));
            player.prepareAsync();
        } catch (Exception e) {
            onPlayError(String.valueOf(e.getMessage()));
        }
    }

    private void handlePrepared(MediaPlayer mp) {
        if (mp != mMediaPlayer) {
            return;
        }
        if (mPauseBeforePrepared) {
            mCurrentState = CURRENT_STATE_PAUSE;
        } else {
            mp.start();
            mCurrentState = CURRENT_STATE_PLAYING;
        }
    }

    private void onPlayError(String detail) {
        Log.e(TAG, "play error " + mUrl + ": " + detail);
        releaseMediaPlayer();
        mCurrentState = CURRENT_STATE_ERROR;
    }

    /** Pauses playback; a video still preparing stays paused once prepared. */
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseBeforePrepared = true;
        } else if (mCurrentState == CURRENT_STATE_PLAYING && mMediaPlayer != null) {
            mMediaPlayer.pause();
            mCurrentState = CURRENT_STATE_PAUSE;
        }
    }

    /** Resumes a paused video. */
    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseBeforePrepared = false;
        } else if (mCurrentState == CURRENT_STATE_PAUSE && mMediaPlayer != null) {
            mMediaPlayer.start();
            mCurrentState = CURRENT_STATE_PLAYING;
        }
    }

    /** Stops and frees the media player; the url stays set. */
    public void release() {
        releaseMediaPlayer();
        mCurrentState = CURRENT_STATE_NORMAL;
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.instance().setListener(null);
        }
    }

    private void releaseMediaPlayer() {
        MediaPlayer player = mMediaPlayer;
        mMediaPlayer = null;
        mPauseBeforePrepared = false;
        if (player != null) {
            try {
                player.reset();
            } catch (Exception ignored) {
            }
            player.release();
        }
    }

    private void clickStartIcon() {
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume();
                break;
            case CURRENT_STATE_PREPAREING:
                break;
            default:
                startPlayLogic();
                break;
        }
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isInPlayingState() {
        return mMediaPlayer != null && mCurrentState != CURRENT_STATE_NORMAL
                && mCurrentState != CURRENT_STATE_ERROR && mCurrentState != CURRENT_STATE_AUTO_COMPLETE;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(looping);
        }
    }

    public boolean isLooping() {
        return mLooping;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
