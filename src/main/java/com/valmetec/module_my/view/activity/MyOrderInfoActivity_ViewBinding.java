/*
 * Connects MyOrderInfoActivity to its layout: the constructor looks up each bound view by id under
 * the given root, casts it to the field's type and stores it on the activity, and routes clicks on
 * both toggle buttons to onViewClicked through a debouncing listener. unbind reverses this by
 * clearing the six fields and both listeners, and it may run only once.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmetec.module_my.R;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

public class MyOrderInfoActivity_ViewBinding implements Unbinder {
  private MyOrderInfoActivity target;

  /**
   * Kept so unbind can remove the click listener from the my_order view.
   */
  private View view7f0b01de;

  /**
   * Kept so unbind can remove the click listener from the team_order view.
   */
  private View view7f0b02b6;

  public MyOrderInfoActivity_ViewBinding(MyOrderInfoActivity target) {
    // Given only the activity, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderInfoActivity_ViewBinding(final MyOrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing from the layout, and the quoted text names
    // the field in that error.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.my_order, "field 'myOrder' and method 'onViewClicked'");
    target.myOrder = Utils.castView(view, R.id.my_order, "field 'myOrder'", RoundTextView.class);
    view7f0b01de = view;
    // The debouncing listener ignores a click that comes while another is still being handled, so
    // a quick double tap starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_order, "field 'teamOrder' and method 'onViewClicked'");
    target.teamOrder = Utils.castView(view, R.id.team_order, "field 'teamOrder'", RoundTextView.class);
    view7f0b02b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabFlowLayout = Utils.findRequiredViewAsType(source, R.id.tabFlowLayout, "field 'tabFlowLayout'", TabFlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderInfoActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.myOrder = null;
    target.teamOrder = null;
    target.tabFlowLayout = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    // Detaching the listeners drops the views' references back to the activity.
    view7f0b01de.setOnClickListener(null);
    view7f0b01de = null;
    view7f0b02b6.setOnClickListener(null);
    view7f0b02b6 = null;
  }
}
