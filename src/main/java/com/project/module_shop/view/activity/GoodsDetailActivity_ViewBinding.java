/*
 * Finds GoodsDetailActivity's tab layout and pager in the window, fills its fields, and sends
 * clicks on the back and message views to onViewClicked. unbind clears both fields, detaches both
 * listeners, and throws if the bindings were already cleared.
 */
package com.project.module_shop.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.NoScrollViewPager;
import com.project.module_shop.R;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  /**
   * Holds the go_back view, and view2124 the tv_goods_msg view, so unbind can remove their
   * listeners.
   */
  private View view2136;

  private View view2124;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabFlowLayout, "field 'tabLayout'", TabFlowLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    // Bound only for its click; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
    view2136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_msg, "method 'onViewClicked'");
    view2124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // Nulling target right after this check makes a second unbind throw instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    view2136.setOnClickListener(null);
    view2136 = null;
    view2124.setOnClickListener(null);
    view2124 = null;
  }
}
