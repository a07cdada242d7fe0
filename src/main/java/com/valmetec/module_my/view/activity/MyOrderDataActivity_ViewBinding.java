/*
 * Binds MyOrderDataActivity's TabLayout, RecyclerView, title bar and refresh layout into its
 * fields. unbind rejects a repeated call, then clears them.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmetec.module_my.R;
import com.welberix.android.baseUtils.widget.TitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MyOrderDataActivity_ViewBinding implements Unbinder {
  private MyOrderDataActivity target;

  @UiThread
  public MyOrderDataActivity_ViewBinding(MyOrderDataActivity target) {
    // The decor view is the root, so binding must come after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderDataActivity_ViewBinding(MyOrderDataActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // This screen uses snake-case ids (recycler_view, my_title_bar, smart_refresh_layout). A
    // layout that used recyclerView or smartRefreshLayout instead would fail here with
    // IllegalStateException.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.my_title_bar, "field 'myTitleBar'", TitleBar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.recyclerView = null;
    target.myTitleBar = null;
    target.smartRefreshLayout = null;
  }
}
