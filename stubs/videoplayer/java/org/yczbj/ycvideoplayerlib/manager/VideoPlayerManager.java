// Stand-in for the YCVideoPlayer library (customised build, not on Maven Central): only the members this app calls; no playback.
package org.yczbj.ycvideoplayerlib.manager;

import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

/** Keeps the player that was started last, so it can be released. */
public class VideoPlayerManager {

    private static VideoPlayerManager sInstance;
    private VideoPlayer mVideoPlayer;

    public static synchronized VideoPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new VideoPlayerManager();
        }
        return sInstance;
    }

    public void setCurrentVideoPlayer(VideoPlayer videoPlayer) {
        if (mVideoPlayer != videoPlayer) {
            releaseVideoPlayer();
            mVideoPlayer = videoPlayer;
        }
    }

    public void releaseVideoPlayer() {
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
            mVideoPlayer = null;
        }
    }

    /** The stand-in has no full-screen or small-window mode to leave, so back is never consumed. */
    public boolean onBackPressed() {
        return false;
    }
}
