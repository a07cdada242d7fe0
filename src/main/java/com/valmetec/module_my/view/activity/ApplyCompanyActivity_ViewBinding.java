/*
 * Wires ApplyCompanyActivity's six view fields and its three clickable views, the cancel icon and
 * the upload and save buttons, to the layout. All three clickables route to the single
 * onViewClicked handler, and unbind reverses everything. The one-argument constructor uses the
 * window's decor view as the search root. Every lookup is required, so a missing view or wrong
 * type fails here at construction rather than later on use.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;

public class ApplyCompanyActivity_ViewBinding implements Unbinder {
  private ApplyCompanyActivity target;

  /**
   * Each of the three stored views is kept only so unbind can remove its click listener.
   */
  private View view2131427623;

  private View view2131427448;

  private View view2131427444;

  @UiThread
  public ApplyCompanyActivity_ViewBinding(ApplyCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyCompanyActivity_ViewBinding(final ApplyCompanyActivity target, View source) {
    this.target = target;

    View view;
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etCompanyCode = Utils.findRequiredViewAsType(source, R.id.et_company_code, "field 'etCompanyCode'", EditText.class);
    target.etBossName = Utils.findRequiredViewAsType(source, R.id.et_boss_name, "field 'etBossName'", EditText.class);
    target.rlTopTip = Utils.findRequiredViewAsType(source, R.id.rl_top_tip, "field 'rlTopTip'", RelativeLayout.class);
    target.glideImageView = Utils.findRequiredViewAsType(source, R.id.glideImageView, "field 'glideImageView'", GlideImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    view2131427623 = view;
    // Each listener forwards the clicked view itself, so onViewClicked tells the three apart by
    // id. The debouncing base drops rapid repeat taps before they reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload_up, "method 'onViewClicked'");
    view2131427448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view2131427444 = view;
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
    ApplyCompanyActivity target = this.target;
    // A second unbind throws, because the target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.etCompanyName = null;
    target.etCompanyCode = null;
    target.etBossName = null;
    target.rlTopTip = null;
    target.glideImageView = null;

    // Each anonymous listener captured the activity as target, so removing the listeners releases
    // those references.
    view2131427623.setOnClickListener(null);
    view2131427623 = null;
    view2131427448.setOnClickListener(null);
    view2131427448 = null;
    view2131427444.setOnClickListener(null);
    view2131427444 = null;
  }
}
