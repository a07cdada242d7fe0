/*
 * Binds five views of MyMemberActivity into its fields and clears them in unbind: the refresh
 * layout, title bar, RecyclerView, TabFlowLayout and TabLayout. Each is looked up by id under the
 * root and cast to its field's type.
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
import com.zhengsr.tablib.view.flow.TabFlowLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MyMemberActivity_ViewBinding implements Unbinder {
  private MyMemberActivity target;

  @UiThread
  public MyMemberActivity_ViewBinding(MyMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMemberActivity_ViewBinding(MyMemberActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The title bar here is looked up as my_title_bar, not myTitleBar, so the layout must use that
    // id.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.my_title_bar, "field 'myTitleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Both a TabFlowLayout and a TabLayout are required; removing either from the layout makes
    // binding throw.
    target.tabFlowLayout = Utils.findRequiredViewAsType(source, R.id.tab_flow_layout, "field 'tabFlowLayout'", TabFlowLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind throws before any field is touched.
    this.target = null;

    target.smartRefreshLayout = null;
    target.myTitleBar = null;
    target.recyclerView = null;
    target.tabFlowLayout = null;
    target.tabLayout = null;
  }
}
