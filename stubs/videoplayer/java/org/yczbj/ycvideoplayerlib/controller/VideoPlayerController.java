// Stand-in for the YCVideoPlayer library (customised build, not on Maven Central): only the members this app calls; no playback.
package org.yczbj.ycvideoplayerlib.controller;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.yczbj.ycvideoplayerlib.inter.listener.OnCompletedListener;
import org.yczbj.ycvideoplayerlib.inter.listener.OnMemberClickListener;
import org.yczbj.ycvideoplayerlib.inter.listener.OnPlayOrPauseListener;
import org.yczbj.ycvideoplayerlib.inter.listener.OnRefreshProgressListener;
import org.yczbj.ycvideoplayerlib.inter.listener.OnVideoBackListener;
import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

/**
 * Cover image, back button with the title, a play/pause button and, without permission, the
 * trial tip. Completion and progress never fire, as nothing plays.
 */
public class VideoPlayerController extends FrameLayout {

    private final ImageView mImage;
    private final TextView mTitle;
    private final TextView mPlayPause;
    private final TextView mLookTip;
    private VideoPlayer mVideoPlayer;
    private String mLength;
    private boolean mSeekBarClickable = true;
    private boolean mIsLogin;
    private boolean mHasPermission = true;
    private String mMemberContent;
    private int mTrialSeconds;
    private int mMediaType;
    private long mHideTime;
    private int mLoadingType;
    private OnVideoBackListener mBackListener;
    private OnMemberClickListener mMemberClickListener;
    private OnPlayOrPauseListener mPlayOrPauseListener;
    private OnCompletedListener mCompletedListener;
    private OnRefreshProgressListener mRefreshProgressListener;

    public VideoPlayerController(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        mImage = new ImageView(context);
        mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitle = text(context, Gravity.TOP | Gravity.START);
        mTitle.setText("<");
        mTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBackListener != null) {
                    mBackListener.onBackClick();
                }
            }
        });
        mPlayPause = text(context, Gravity.CENTER);
        mPlayPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVideoPlayer == null) {
                    return;
                }
                boolean play = mVideoPlayer.getCurrentState() != VideoPlayer.STATE_PLAYING;
                if (play) {
                    mVideoPlayer.start();
                } else {
                    mVideoPlayer.pause();
                }
                if (mPlayOrPauseListener != null) {
                    mPlayOrPauseListener.onPlayOrPauseClick(play);
                }
            }
        });
        mLookTip = text(context, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        mLookTip.setVisibility(GONE);
        mLookTip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMemberClickListener != null) {
                    mMemberClickListener.onClick();
                }
            }
        });
    }

    private TextView text(Context context, int gravity) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setVideoPlayer(VideoPlayer videoPlayer) {
        mVideoPlayer = videoPlayer;
    }

    /** Idle shows the cover; the button reads play unless playing. */
    public void onPlayStateChanged(int playState) {
        mImage.setVisibility(playState == VideoPlayer.STATE_IDLE ? VISIBLE : GONE);
        mPlayPause.setText(playState == VideoPlayer.STATE_PLAYING ? "\u275A\u275A" : "\u25B6");
    }

    public void setTitle(String title) {
        mTitle.setText("<  " + (title == null ? "" : title));
    }

    /**
     * Length, seek-bar clickability, hide time, loading type and media type are only stored in
     * this stub and never read, because it has no seek bar, auto-hiding control bars or loading
     * view, all of which the library controller has.
     */
    public void setLength(String length) {
        mLength = length;
    }

    public void setSeekBarClickable(boolean clickable) {
        mSeekBarClickable = clickable;
    }

    /** Without permission only trialSeconds may be watched, and the trial tip shows. */
    public void setMemberType(boolean isLogin, boolean hasPermission, String memberContent, int trialSeconds) {
        mIsLogin = isLogin;
        mHasPermission = hasPermission;
        mMemberContent = memberContent;
        mTrialSeconds = trialSeconds;
        mLookTip.setVisibility(hasPermission ? GONE : VISIBLE);
    }

    public void setLookTip(String tip) {
        mLookTip.setText(tip);
    }

    public void setMediaType(int mediaType) {
        mMediaType = mediaType;
    }

    public void setHideTime(long hideTime) {
        mHideTime = hideTime;
    }

    public void setLoadingType(int loadingType) {
        mLoadingType = loadingType;
    }

    public ImageView imageView() {
        return mImage;
    }

    public void setOnVideoBackListener(OnVideoBackListener listener) {
        mBackListener = listener;
    }

    public void setOnMemberClickListener(OnMemberClickListener listener) {
        mMemberClickListener = listener;
    }

    public void setOnPlayOrPauseListener(OnPlayOrPauseListener listener) {
        mPlayOrPauseListener = listener;
    }

    public void setOnCompletedListener(OnCompletedListener listener) {
        mCompletedListener = listener;
    }

    public void setOnRefreshProgressListener(OnRefreshProgressListener listener) {
        mRefreshProgressListener = listener;
    }
}
