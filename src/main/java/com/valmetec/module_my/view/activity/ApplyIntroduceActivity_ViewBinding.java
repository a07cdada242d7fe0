/*
 * Binds ApplyIntroduceActivity's title bar and its apply button to the layout, sends button clicks
 * to onViewClicked, and undoes both on unbind. The lookups are required, so a missing view fails
 * at construction.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.module_my.R;

public class ApplyIntroduceActivity_ViewBinding implements Unbinder {
  private ApplyIntroduceActivity target;

  /**
   * Held only so unbind can detach the apply button's click listener.
   */
  private View view2131427441;

  @UiThread
  public ApplyIntroduceActivity_ViewBinding(ApplyIntroduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyIntroduceActivity_ViewBinding(final ApplyIntroduceActivity target, View source) {
    this.target = target;

    View view;
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.btn_goto_apply, "method 'onViewClicked'");
    view2131427441 = view;
    // Rapid repeat taps are dropped before they reach onViewClicked, so one quick double tap opens
    // one screen.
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
    ApplyIntroduceActivity target = this.target;
    // The target is cleared first, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;

    view2131427441.setOnClickListener(null);
    view2131427441 = null;
  }
}
