/*
 * Binds the gift bag screen's tab layout and view pager to the activity's fields and sends clicks
 * on go_back to its onViewClicked(View). unbind runs once: it nulls both fields and detaches the
 * back listener.
 */
package com.project.module_shop.view.activity;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.project.module_shop.R;
import com.welberix.android.baseUtils.widget.NoScrollViewPager;
import com.zhengsr.tablib.view.flow.TabFlowLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class UpdateBagDetailActivity_ViewBinding implements Unbinder {
  private UpdateBagDetailActivity target;

  /**
   * Holds go_back only so unbind can remove its listener; the activity has no field for it.
   */
  private View view7f0b05d6;

  @UiThread
  public UpdateBagDetailActivity_ViewBinding(UpdateBagDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateBagDetailActivity_ViewBinding(final UpdateBagDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabFlowLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
    view7f0b05d6 = view;
    // Debounced, so a quick double tap isn't delivered twice; target is final so the listener can
    // capture it.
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
    UpdateBagDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Without this, the captured activity would still get clicks after unbind.
    view7f0b05d6.setOnClickListener(null);
    view7f0b05d6 = null;
  }
}
