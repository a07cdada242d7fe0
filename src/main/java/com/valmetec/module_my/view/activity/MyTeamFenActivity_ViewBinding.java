/*
 * Binds six views of MyTeamFenActivity into its fields: the title bar, TabLayout, RecyclerView,
 * refresh layout, and the TextViews tv_total_invite and tv_team_invite. unbind clears them in the
 * same order.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.TextView;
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

public class MyTeamFenActivity_ViewBinding implements Unbinder {
  private MyTeamFenActivity target;

  @UiThread
  public MyTeamFenActivity_ViewBinding(MyTeamFenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamFenActivity_ViewBinding(MyTeamFenActivity target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    // The tab strip is looked up as tab_layout, while the list and refresh layout use the
    // camel-case ids recyclerView and smartRefreshLayout; each must match the layout exactly.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Both invite counters are required TextViews; changing either to another view type breaks the
    // cast.
    target.tvTotalInvite = Utils.findRequiredViewAsType(source, R.id.tv_total_invite, "field 'tvTotalInvite'", TextView.class);
    target.tvTeamInvite = Utils.findRequiredViewAsType(source, R.id.tv_team_invite, "field 'tvTeamInvite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamFenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes unbind one-shot; a later call throws
    // IllegalStateException.
    this.target = null;

    target.myTitleBar = null;
    target.tabLayout = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.tvTotalInvite = null;
    target.tvTeamInvite = null;
  }
}
