/*
 * Detail screen tests. open signs in as user 1 and passes channel_id and content_id. Channel and
 * content 101 must show the video block with its title and text and hide the web view. Channel 0
 * must send the article into the WebView through loadDataWithBaseURL, also for an article inserted
 * without a type. The last two tests check that leaving a video lesson returns the player to idle,
 * and that destroying the screen before its answer arrives sends nothing to RxJava's error
 * handler.
 */
package com.valmetec.module_my;

import static com.valmetec.module_my.MyServiceUi.crashesOf;
import static com.valmetec.module_my.MyServiceUi.login;
import static com.valmetec.module_my.MyServiceUi.start;
import static com.valmetec.module_my.MyServiceUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.quarono.jdt.Backend;
import com.quarono.jdt.server.Db;
import com.valmetec.module_my.view.activity.ShopSchoolDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;
import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ShopSchoolDetailActivityTest {

    private static ShopSchoolDetailActivity open(int channelId, int contentId) {
        login(1, 1);
        return start(ShopSchoolDetailActivity.class, new Intent().putExtra("channel_id", channelId).putExtra("content_id", contentId));
    }

    @Test
    public void videoLessonShowsThePlayerWithTitleAndText() {
        ShopSchoolDetailActivity a = open(101, 101);
        View video = a.findViewById(R.id.ll_video);
        waitFor(() -> video.getVisibility() == View.VISIBLE);
        assertEquals("门店排班技巧", ((TextView) a.findViewById(R.id.tv_detail_name)).getText().toString());
        // The description is compared after trim(), so whitespace around the text does not matter.
        assertEquals("用好排班表，人效提升三成。", ((TextView) a.findViewById(R.id.tv_detail_desc)).getText().toString().trim());
        assertEquals(View.GONE, a.findViewById(R.id.web).getVisibility());
    }

    @Test
    public void homePageLinkWithoutChannelOpensTheArticleInTheWebView() {
        ShopSchoolDetailActivity a = open(0, 1);
        ShadowWebView web = Shadows.shadowOf((WebView) a.findViewById(R.id.web));
        // The shadow records the last loadDataWithBaseURL call; it stays null until the article
        // has been handed to the view.
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("开店第一课"));
        assertEquals(View.GONE, a.findViewById(R.id.ll_video).getVisibility());
    }

    @Test
    public void anArticleWithoutATypeOpensInTheWebView() {
        // insert gives back the row with its new id, read as a Number and narrowed to int for the
        // intent. The row has no type key.
        Object id = Backend.get().db.insert("school_articles", Db.row("channel_id", 109, "title", "陈列要点", "content", "<p>陈列先看动线。</p>")).get("id");
        // The channel passed is 0 even though the row has 109.
        ShopSchoolDetailActivity a = open(0, ((Number) id).intValue());
        ShadowWebView web = Shadows.shadowOf((WebView) a.findViewById(R.id.web));
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("陈列先看动线"));
    }

    @Test
    public void leavingAVideoLessonReleasesThePlayer() {
        login(1, 1);
        ActivityController<ShopSchoolDetailActivity> c = Robolectric.buildActivity(ShopSchoolDetailActivity.class,
                new Intent().putExtra("channel_id", 101).putExtra("content_id", 101)).setup();
        View video = c.get().findViewById(R.id.ll_video);
        waitFor(() -> video.getVisibility() == View.VISIBLE);
        VideoPlayer player = c.get().findViewById(R.id.video_player);
        // The player is started first, so the idle state after destroy must come from leaving the
        // screen, not from a player that never ran.
        player.start();
        c.pause().stop().destroy();
        assertEquals(VideoPlayer.STATE_IDLE, player.getCurrentState());
    }

    @Test
    public void leavingBeforeTheItemArrivesDoesNotEndTheApp() {
        login(1, 1);
        assertEquals(new ArrayList<>(), crashesOf(() -> Robolectric.buildActivity(ShopSchoolDetailActivity.class,
                new Intent().putExtra("channel_id", 101).putExtra("content_id", 101)).create().destroy()));
    }
}
