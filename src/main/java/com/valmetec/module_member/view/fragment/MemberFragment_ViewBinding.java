/*
 * Wires MemberFragment's views from an inflated layout. The constructor looks up each required
 * view by id and stores it in the fragment's fields. For the eight clickable views, it also
 * installs a listener that forwards every click to target.onViewClicked. Each of those source
 * views is also kept in one of the view7f0b fields so unbind can later detach its listener. unbind
 * runs once after construction: it nulls the fragment's fields, drops the listeners and forgets
 * the target, and a second call throws.
 */
package com.valmetec.module_member.view.fragment;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmetec.module_member.R;
import com.welberix.android.baseUtils.widget.RoundTextView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MemberFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; it is null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private MemberFragment target;

  /**
   * Each of these eight view fields holds one clickable view so unbind can clear its listener;
   * unbind reaches the views through these fields, not through the fragment's.
   */
  private View view7f0b0553;

  private View view7f0b0554;

  private View view7f0b0555;

  private View view7f0b0556;

  private View view7f0b0557;

  private View view7f0b0558;

  private View view7f0b0552;

  private View view7f0b0559;

  @UiThread
  public MemberFragment_ViewBinding(final MemberFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because the
    // raw View is also kept for its listener; castView checks the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_member_ding, "field 'memberDing' and method 'onViewClicked'");
    target.memberDing = Utils.castView(view, R.id.tv_member_ding, "field 'memberDing'", TextView.class);
    view7f0b0553 = view;
    // All eight listeners call the same onViewClicked with the tapped view p0, so that method has
    // to tell the views apart by the view it receives. The debouncing base class keeps a burst of
    // rapid taps from all getting through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_rtv_search, "field 'memberSearch' and method 'onViewClicked'");
    target.memberSearch = Utils.castView(view, R.id.member_rtv_search, "field 'memberSearch'", RoundTextView.class);
    view7f0b0554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_zong, "field 'tvSortZong' and method 'onViewClicked'");
    target.tvSortZong = Utils.castView(view, R.id.tv_sort_zong, "field 'tvSortZong'", TextView.class);
    view7f0b0555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_time, "field 'tvSortTime' and method 'onViewClicked'");
    target.tvSortTime = Utils.castView(view, R.id.tv_sort_time, "field 'tvSortTime'", TextView.class);
    view7f0b0556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_number, "field 'tvSortNumber' and method 'onViewClicked'");
    target.tvSortNumber = Utils.castView(view, R.id.tv_sort_number, "field 'tvSortNumber'", TextView.class);
    view7f0b0557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screening, "field 'tvScreening' and method 'onViewClicked'");
    target.tvScreening = Utils.castView(view, R.id.tv_screening, "field 'tvScreening'", TextView.class);
    view7f0b0558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the refresh layout get no listener, so they have no view7f0b field and unbind
    // only nulls them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.member_change, "field 'memberChange' and method 'onViewClicked'");
    target.memberChange = Utils.castView(view, R.id.member_change, "field 'memberChange'", TextView.class);
    view7f0b0552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.floatingActionButton, "field 'floatingActionButton' and method 'onViewClicked'");
    target.floatingActionButton = Utils.castView(view, R.id.floatingActionButton, "field 'floatingActionButton'", FloatingActionButton.class);
    view7f0b0559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberFragment target = this.target;
    // A second unbind fails here with a clear message instead of reaching the view fields, which
    // are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the other steps, so the binding counts as finished even if a later
    // step throws.
    this.target = null;

    // Nulling the fragment's fields lets the views be released while the fragment object lives on;
    // code that reads them after unbind sees null.
    target.tabLayout = null;
    target.memberDing = null;
    target.memberSearch = null;
    target.tvSortZong = null;
    target.tvSortTime = null;
    target.tvSortNumber = null;
    target.tvScreening = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.memberChange = null;
    target.floatingActionButton = null;

    // The anonymous listeners capture target, so removing each one breaks the link from view back
    // to fragment; then the stored view reference is dropped.
    view7f0b0553.setOnClickListener(null);
    view7f0b0553 = null;
    view7f0b0554.setOnClickListener(null);
    view7f0b0554 = null;
    view7f0b0555.setOnClickListener(null);
    view7f0b0555 = null;
    view7f0b0556.setOnClickListener(null);
    view7f0b0556 = null;
    view7f0b0557.setOnClickListener(null);
    view7f0b0557 = null;
    view7f0b0558.setOnClickListener(null);
    view7f0b0558 = null;
    view7f0b0552.setOnClickListener(null);
    view7f0b0552 = null;
    view7f0b0559.setOnClickListener(null);
    view7f0b0559 = null;
  }
}
