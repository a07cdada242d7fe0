/*
 * Binds MyWifeActivity's annotated fields and click handler through ButterKnife. The constructor
 * finds each view by id under the source view, casts it into the matching field, and attaches
 * click listeners that forward to onViewClicked for the share, download and confirm views. unbind
 * reverses this by clearing the fields and removing the listeners. It may run only once; a second
 * call throws IllegalStateException.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;

public class MyWifeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value marks the bindings as already released.
   */
  private MyWifeActivity target;

  /**
   * Keeps the clickable views so unbind can detach their listeners even after the activity's
   * fields are nulled.
   */
  private View tvShareWechatView;
  private View tvShareDownView;
  private View wifeSureBingView;

  public MyWifeActivity_ViewBinding(MyWifeActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set. The
    // required lookups throw when an id is absent.
    this(target, target.getWindow().getDecorView());
  }

  public MyWifeActivity_ViewBinding(final MyWifeActivity target, View source) {
    this.target = target;

    View view;
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.ivCodeImg = Utils.findRequiredViewAsType(source, R.id.iv_code_img, "field 'ivCodeImg'", GlideImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", GlideImageView.class);
    target.tvWifeBind = Utils.findRequiredViewAsType(source, R.id.tv_wife_bind, "field 'tvWifeBind'", TextView.class);
    target.flShareContent = Utils.findRequiredViewAsType(source, R.id.fl_share_content, "field 'flShareContent'", FrameLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.llSureContent = Utils.findRequiredViewAsType(source, R.id.ll_sure_content, "field 'llSureContent'", LinearLayout.class);
    target.ivHeadCode = Utils.findRequiredViewAsType(source, R.id.iv_head_code, "field 'ivHeadCode'", GlideImageView.class);
    target.tvContentCode = Utils.findRequiredViewAsType(source, R.id.tv_content_code, "field 'tvContentCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_wechat, "field 'tvShareWechat' and method 'onViewClicked'");
    target.tvShareWechat = Utils.castView(view, R.id.tv_share_wechat, "field 'tvShareWechat'", TextView.class);
    tvShareWechatView = view;
    // The debouncing listener filters rapid repeat taps before forwarding the view to
    // onViewClicked, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_down, "field 'tvShareDown' and method 'onViewClicked'");
    target.tvShareDown = Utils.castView(view, R.id.tv_share_down, "field 'tvShareDown'", TextView.class);
    tvShareDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button has no field in the activity; only its listener is bound, and the view is
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.wife_sure_bing, "method 'onViewClicked'");
    wifeSureBingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWifeActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.ivCodeImg = null;
    target.ivHead = null;
    target.tvWifeBind = null;
    target.flShareContent = null;
    target.llShare = null;
    target.llSureContent = null;
    target.ivHeadCode = null;
    target.tvContentCode = null;
    target.tvShareWechat = null;
    target.tvShareDown = null;

    tvShareWechatView.setOnClickListener(null);
    tvShareWechatView = null;
    tvShareDownView.setOnClickListener(null);
    tvShareDownView = null;
    wifeSureBingView.setOnClickListener(null);
    wifeSureBingView = null;
  }
}
