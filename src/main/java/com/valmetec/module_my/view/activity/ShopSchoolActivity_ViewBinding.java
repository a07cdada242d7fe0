/*
 * Binds ShopSchoolActivity's title bar, Banner, TabLayout, refresh layout and RecyclerView into
 * its fields by id, and clears all five on unbind.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.ms.banner.Banner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmetec.module_my.R;
import com.welberix.android.baseUtils.widget.TitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ShopSchoolActivity_ViewBinding implements Unbinder {
  private ShopSchoolActivity target;

  @UiThread
  public ShopSchoolActivity_ViewBinding(ShopSchoolActivity target) {
    // The one-argument form searches the activity's decor view, so the content view must already
    // be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSchoolActivity_ViewBinding(ShopSchoolActivity target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    // The banner must be the Banner widget from com.ms.banner; any other view type fails the cast
    // with IllegalStateException.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The tab strip id here is tabLayout, unlike the tab_layout used by other binders in this
    // package.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws here, before any field is cleared.
    this.target = null;

    target.myTitleBar = null;
    target.banner = null;
    target.tabLayout = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
