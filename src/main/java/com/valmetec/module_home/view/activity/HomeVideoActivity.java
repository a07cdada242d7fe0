/*
 * Plays a stream from the address in the launching intent: initView joins the layout's player to a
 * new controller, loads the address and starts at once, and onStop has the shared
 * VideoPlayerManager release the player so nothing keeps playing once the screen is hidden.
 */
package com.valmetec.module_home.view.activity;

import android.os.Bundle;

import com.valmetec.module_home.R;
import com.welberix.android.libBaseCommon.base.BaseActivity;

import org.yczbj.ycvideoplayerlib.controller.VideoPlayerController;
import org.yczbj.ycvideoplayerlib.manager.VideoPlayerManager;
import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

/**
 * Plays a conference's live stream (extra "live_url").
 */
public class HomeVideoActivity extends BaseActivity {

    @Override
    public int setLayoutId() {
        return R.layout.activity_home_video;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        VideoPlayer videoPlayer = findViewById(R.id.video_player);
        VideoPlayerController controller = new VideoPlayerController(this);
        controller.setTitle("直播");
        // The controller's back control runs the activity's own back handling, the same path as
        // the system back key.
        controller.setOnVideoBackListener(this::onBackPressed);
        videoPlayer.setPlayerType(111);
        videoPlayer.setUp(getIntent().getStringExtra("live_url"), null);
        videoPlayer.setController(controller);
        videoPlayer.start();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onStop() {
        super.onStop();
        VideoPlayerManager.instance().releaseVideoPlayer();
    }
}
