// Stand-in for the YCVideoPlayer library (customised build, not on Maven Central): only the members this app calls; no playback.
package org.yczbj.ycvideoplayerlib.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.yczbj.ycvideoplayerlib.controller.VideoPlayerController;
import org.yczbj.ycvideoplayerlib.manager.VideoPlayerManager;

import java.util.Map;

/** Shows its controller and keeps the play state; start/pause change the state only. */
public class VideoPlayer extends FrameLayout {

    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    private int mCurrentState = STATE_IDLE;
    private int mPlayerType;
    private String mUrl;
    private Map<String, String> mHeaders;
    private boolean mContinueFromLastPosition = true;
    private float mSpeed = 1f;
    private VideoPlayerController mController;

    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 111: IjkPlayer, 222: MediaPlayer. */
    public void setPlayerType(int playerType) {
        // This stub stores the type but never reads it, so neither engine is created.
        mPlayerType = playerType;
    }

    public void setUp(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
    }

    public void continueFromLastPosition(boolean continueFromLastPosition) {
        mContinueFromLastPosition = continueFromLastPosition;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    public void setController(VideoPlayerController controller) {
        removeAllViews();
        mController = controller;
        controller.setVideoPlayer(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller.onPlayStateChanged(mCurrentState);
    }

    public void start() {
        if (mCurrentState != STATE_PLAYING) {
            VideoPlayerManager.instance().setCurrentVideoPlayer(this);
            // In this stub the state jumps straight to playing and no media is loaded from the
            // url, unlike the library, which prepares a decoder first.
            setState(STATE_PLAYING);
        }
    }

    public void pause() {
        if (mCurrentState == STATE_PLAYING) {
            setState(STATE_PAUSED);
        }
    }

    public void release() {
        setState(STATE_IDLE);
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    private void setState(int state) {
        mCurrentState = state;
        if (mController != null) {
            mController.onPlayStateChanged(state);
        }
    }
}
