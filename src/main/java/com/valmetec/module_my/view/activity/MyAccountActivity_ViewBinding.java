/*
 * Binds the account screen's views from a root view into the fields of MyAccountActivity and
 * routes clicks on the draw-money view to its onViewClicked method. The constructor fills eight
 * view fields and attaches one debounced click listener. unbind reverses that work and may run
 * only once per binding.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmetec.module_my.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MyAccountActivity target;

  /**
   * Held only so that unbind can detach the click listener it attached.
   */
  private View tvDrawMoneyView;

  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given type; the quoted
    // text names the field in that error.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.myEarnNumber = Utils.findRequiredViewAsType(source, R.id.my_earn_number, "field 'myEarnNumber'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.tabLayoutType = Utils.findRequiredViewAsType(source, R.id.tabLayout_type, "field 'tabLayoutType'", TabLayout.class);
    target.intoRecyclerView = Utils.findRequiredViewAsType(source, R.id.intoRecyclerView, "field 'intoRecyclerView'", RecyclerView.class);
    target.llIntoAccount = Utils.findRequiredViewAsType(source, R.id.ll_into_account, "field 'llIntoAccount'", LinearLayout.class);
    target.outRecyclerView = Utils.findRequiredViewAsType(source, R.id.outRecyclerView, "field 'outRecyclerView'", RecyclerView.class);
    target.intoSmart = Utils.findRequiredViewAsType(source, R.id.into_smart, "field 'intoSmart'", SmartRefreshLayout.class);
    // Only a click target here, so no activity field is assigned for this view.
    view = Utils.findRequiredView(source, R.id.tv_draw_money, "method 'onViewClicked'");
    tvDrawMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAccountActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.myEarnNumber = null;
    target.tabLayout = null;
    target.tabLayoutType = null;
    target.intoRecyclerView = null;
    target.llIntoAccount = null;
    target.outRecyclerView = null;
    target.intoSmart = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the activity after unbind.
    tvDrawMoneyView.setOnClickListener(null);
    tvDrawMoneyView = null;
  }
}
