/*
 * Binds seven views of ShopSchoolDetailActivity into its fields: a VideoPlayer, three TextViews,
 * the title bar, a LinearLayout and a WebView. unbind nulls them all.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.valmetec.module_my.R;
import com.welberix.android.baseUtils.widget.TitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;
import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

public class ShopSchoolDetailActivity_ViewBinding implements Unbinder {
  private ShopSchoolDetailActivity target;

  @UiThread
  public ShopSchoolDetailActivity_ViewBinding(ShopSchoolDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSchoolDetailActivity_ViewBinding(ShopSchoolDetailActivity target, View source) {
    this.target = target;

    // The layout entry with id video_player must be the ycvideoplayerlib VideoPlayer class, or the
    // cast throws.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", VideoPlayer.class);
    target.tvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tvDetailName'", TextView.class);
    target.tvDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'tvDetailTime'", TextView.class);
    target.tvDetailDesc = Utils.findRequiredViewAsType(source, R.id.tv_detail_desc, "field 'tvDetailDesc'", TextView.class);
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    // llVideo and web are both required. Either may be hidden in the layout, but removing one
    // makes binding throw.
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSchoolDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only references are dropped; unbind neither releases the player nor destroys the WebView.
    target.videoPlayer = null;
    target.tvDetailName = null;
    target.tvDetailTime = null;
    target.tvDetailDesc = null;
    target.myTitleBar = null;
    target.llVideo = null;
    target.web = null;
  }
}
