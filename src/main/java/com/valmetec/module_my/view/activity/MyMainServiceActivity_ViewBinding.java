/*
 * Binds MyMainServiceActivity with ButterKnife. The constructor assigns six view fields and routes
 * clicks on five views to onViewClicked, keeping each clicked view so unbind can remove its
 * listener. unbind nulls the fields and listeners, and throws if it runs a second time.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;

public class MyMainServiceActivity_ViewBinding implements Unbinder {
  private MyMainServiceActivity target;

  /**
   * These views are held only so unbind can clear their listeners; tvZhuType is the one view that
   * is both a field and a click target.
   */
  private View zhuTypeView;
  private View gotoMainView;
  private View guanView;
  private View manView;
  private View addressView;
  public MyMainServiceActivity_ViewBinding(MyMainServiceActivity target) {
    // The decor view is the lookup root, so every id must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public MyMainServiceActivity_ViewBinding(MyMainServiceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws for a missing id or a view of another type, and its message
    // names the field.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.glideImageView = Utils.findRequiredViewAsType(source, R.id.glideImageView, "field 'glideImageView'", GlideImageView.class);
    target.tvZhuName = Utils.findRequiredViewAsType(source, R.id.tv_zhu_name, "field 'tvZhuName'", TextView.class);
    target.rlZhuEmpty = Utils.findRequiredViewAsType(source, R.id.rl_zhu_empty, "field 'rlZhuEmpty'", RelativeLayout.class);
    target.rlZhuContent = Utils.findRequiredViewAsType(source, R.id.rl_zhu_content, "field 'rlZhuContent'", RelativeLayout.class);
    View view;
    // tv_zhu_type is looked up once and serves as both the field and the click target, and
    // castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_zhu_type, "field 'tvZhuType' and method 'onViewClicked'");
    target.tvZhuType = Utils.castView(view, R.id.tv_zhu_type, "field 'tvZhuType'", TextView.class);
    zhuTypeView = view;
    // Each listener is a DebouncingOnClickListener, which drops rapid repeat clicks before
    // onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining four views have no fields, and they are looked up only to attach listeners.
    view = Utils.findRequiredView(source, R.id.btn_goto_main, "method 'onViewClicked'");
    gotoMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_guan, "method 'onViewClicked'");
    guanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_man, "method 'onViewClicked'");
    manView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_address, "method 'onViewClicked'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyMainServiceActivity target = this.target;
    // Clearing target first makes a second unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.glideImageView = null;
    target.tvZhuName = null;
    target.rlZhuEmpty = null;
    target.rlZhuContent = null;
    target.tvZhuType = null;

    // Removing the listeners stops the views from reaching the activity after unbind.
    zhuTypeView.setOnClickListener(null);
    zhuTypeView = null;
    gotoMainView.setOnClickListener(null);
    gotoMainView = null;
    guanView.setOnClickListener(null);
    guanView = null;
    manView.setOnClickListener(null);
    manView = null;
    addressView.setOnClickListener(null);
    addressView = null;
  }
}
