// Stand-in for the YCVideoPlayer library (customised build, not on Maven Central): only the members this app calls; no playback.
package org.yczbj.ycvideoplayerlib.inter.listener;

public interface OnVideoBackListener {
    void onBackClick();
}
