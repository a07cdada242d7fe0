/*
 * ButterKnife binding for MyTeacherServiceActivity. The constructor finds six views under the
 * given root and writes them into the activity's fields. It then attaches debounced click
 * listeners to three buttons, and all three forward to onViewClicked. The button views are kept in
 * fields so that unbind can later detach their listeners. unbind clears the target and every
 * reference, and it can succeed only once.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;

public class MyTeacherServiceActivity_ViewBinding implements Unbinder {
  private MyTeacherServiceActivity target;

  private View view7f0b024b;

  private View view7f0b024c;

  private View view7f0b0072;

  public MyTeacherServiceActivity_ViewBinding(MyTeacherServiceActivity target) {
    // When only the activity is given, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MyTeacherServiceActivity_ViewBinding(final MyTeacherServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the ID is absent or
    // the view has another type, so a layout that lacks one of these views fails here at bind
    // time.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.glideImageView = Utils.findRequiredViewAsType(source, R.id.glideImageView, "field 'glideImageView'", GlideImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivInfoLevel = Utils.findRequiredViewAsType(source, R.id.iv_info_level, "field 'ivInfoLevel'", ImageView.class);
    target.rlTeacherEmpty = Utils.findRequiredViewAsType(source, R.id.rl_teacher_empty, "field 'rlTeacherEmpty'", RelativeLayout.class);
    target.rlTeacherContent = Utils.findRequiredViewAsType(source, R.id.rl_teacher_content, "field 'rlTeacherContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_btn_course, "method 'onViewClicked'");
    view7f0b024b = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_btn_help, "method 'onViewClicked'");
    view7f0b024c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goto_main, "method 'onViewClicked'");
    view7f0b0072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyTeacherServiceActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.glideImageView = null;
    target.tvName = null;
    target.ivInfoLevel = null;
    target.rlTeacherEmpty = null;
    target.rlTeacherContent = null;

    // Removing the listeners stops the button views from holding the anonymous listeners, which
    // reference the activity.
    view7f0b024b.setOnClickListener(null);
    view7f0b024b = null;
    view7f0b024c.setOnClickListener(null);
    view7f0b024c = null;
    view7f0b0072.setOnClickListener(null);
    view7f0b0072 = null;
  }
}
