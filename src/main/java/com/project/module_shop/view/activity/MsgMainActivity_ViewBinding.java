/*
 * Finds MsgMainActivity's title bar in the window, stores it in the activity, and sends clicks on
 * the system and logistics rows to onViewClicked through debouncing listeners. unbind nulls the
 * title bar field and removes both listeners; after one unbind, any later call throws
 * IllegalStateException.
 */
package com.project.module_shop.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.project.module_shop.R;

public class MsgMainActivity_ViewBinding implements Unbinder {
  private MsgMainActivity target;

  /**
   * Holds the rl_btn_sys row, and view2093 the rl_btn_wu row, so unbind can detach their
   * listeners.
   */
  private View view2097;

  private View view2093;

  public MsgMainActivity_ViewBinding(MsgMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgMainActivity_ViewBinding(final MsgMainActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'mTitleBar'", TitleBar.class);
    // The row is bound only for its click, so it is looked up without being cast or stored in the
    // activity.
    view = Utils.findRequiredView(source, R.id.rl_btn_sys, "method 'onViewClicked'");
    view2097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_btn_wu, "method 'onViewClicked'");
    view2093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MsgMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;

    view2097.setOnClickListener(null);
    view2097 = null;
    view2093.setOnClickListener(null);
    view2093 = null;
  }
}
