/*
 * Binds HomeFragment's views under a root the caller passes, as there is no one-argument form
 * here: five views go into fields, and the search box and tv_btn_1 get debounced clicks that call
 * onViewClicked with the tapped view. Both clickable views are kept here so unbind can detach
 * their listeners after nulling the fields.
 */
package com.valmetec.module_home.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ms.banner.Banner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmetec.module_home.R;
import com.welberix.android.baseUtils.widget.RoundTextView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View view7f0b0547;

  private View view7f0b0548;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // One lookup serves two uses: castView checks that the view is a RoundTextView for mSearch,
    // and the same view gets the click listener.
    view = Utils.findRequiredView(source, R.id.home_rtv_search, "field 'mSearch' and method 'onViewClicked'");
    target.mSearch = Utils.castView(view, R.id.home_rtv_search, "field 'mSearch'", RoundTextView.class);
    view7f0b0547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'recyclerView'", RecyclerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'indicator'", LinearLayout.class);
    // tv_btn_1 is not stored in any fragment field; view7f0b0548 is its only reference, kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_btn_1, "method 'onViewClicked'");
    view7f0b0548 = view;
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
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.mSearch = null;
    target.mSmartRefresh = null;
    target.recyclerView = null;
    target.indicator = null;

    // Each listener is removed because it holds the fragment, which the view would otherwise keep
    // reachable.
    view7f0b0547.setOnClickListener(null);
    view7f0b0547 = null;
    view7f0b0548.setOnClickListener(null);
    view7f0b0548 = null;
  }
}
