/*
 * Connects MyStudyTimeActivity to its layout: the constructor finds each bound view by id under
 * the given root, casts it to the field's type and assigns it, and routes clicks on btn_goto_main
 * to onViewClicked through a debouncing listener. unbind clears all eight fields and that
 * listener, and throws if it is called a second time.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;

public class MyStudyTimeActivity_ViewBinding implements Unbinder {
  private MyStudyTimeActivity target;

  /**
   * Kept so unbind can remove the click listener from the btn_goto_main view.
   */
  private View view7f0b0072;

  public MyStudyTimeActivity_ViewBinding(MyStudyTimeActivity target) {
    // Given only the activity, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public MyStudyTimeActivity_ViewBinding(final MyStudyTimeActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing from the layout, and the quoted text names
    // the field in that error.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.glideImageView = Utils.findRequiredViewAsType(source, R.id.glideImageView, "field 'glideImageView'", GlideImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_goto_main, "field 'btnGotoMain' and method 'onViewClicked'");
    target.btnGotoMain = Utils.castView(view, R.id.btn_goto_main, "field 'btnGotoMain'", RoundTextView.class);
    view7f0b0072 = view;
    // The debouncing listener ignores a click that comes while another is still being handled, so
    // a double tap sends one event and one finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTodayTime = Utils.findRequiredViewAsType(source, R.id.tv_today_time, "field 'tvTodayTime'", TextView.class);
    target.tvLeiStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_lei_study_time, "field 'tvLeiStudyTime'", TextView.class);
    target.tvLianStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_lian_study_time, "field 'tvLianStudyTime'", TextView.class);
    target.tvClassStudyNum = Utils.findRequiredViewAsType(source, R.id.tv_class_study_num, "field 'tvClassStudyNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MyStudyTimeActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.glideImageView = null;
    target.tvName = null;
    target.btnGotoMain = null;
    target.tvTodayTime = null;
    target.tvLeiStudyTime = null;
    target.tvLianStudyTime = null;
    target.tvClassStudyNum = null;

    // Detaching the listener drops the button's reference back to the activity.
    view7f0b0072.setOnClickListener(null);
    view7f0b0072 = null;
  }
}
