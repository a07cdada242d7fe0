/*
 * Connects PaySignContractActivity's four annotated fields to views in its layout and forwards
 * clicks on the pay button to onViewClicked through a debouncing listener. unbind clears the
 * fields and that listener, and throws if it is called a second time.
 */
package com.project.module_shop.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.project.module_shop.R;

public class PaySignContractActivity_ViewBinding implements Unbinder {
  private PaySignContractActivity target;

  /**
   * Kept only so unbind can remove the pay button's click listener.
   */
  private View view2131427957;

  public PaySignContractActivity_ViewBinding(PaySignContractActivity target) {
    // Searches from the window's decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PaySignContractActivity_ViewBinding(final PaySignContractActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.llWebView = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'llWebView'", LinearLayout.class);
    target.cbApplyAgree = Utils.findRequiredViewAsType(source, R.id.cb_apply_agree, "field 'cbApplyAgree'", CheckBox.class);
    // The pay button is both a field and a click target, so it is found untyped, then cast and
    // checked as a TextView.
    view = Utils.findRequiredView(source, R.id.tv_btn_pay, "field 'tvBtnPay' and method 'onViewClicked'");
    target.tvBtnPay = Utils.castView(view, R.id.tv_btn_pay, "field 'tvBtnPay'", TextView.class);
    view2131427957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaySignContractActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.llWebView = null;
    target.cbApplyAgree = null;
    target.tvBtnPay = null;

    // Clearing the listener drops the anonymous listener's hold on the activity.
    view2131427957.setOnClickListener(null);
    view2131427957 = null;
  }
}
