/*
 * Connects MyApplyTeacherActivity's view fields to the views found by id in a source view and
 * routes clicks on four views to its onViewClicked. The constructor looks up every view and sets
 * the listeners; unbind clears the fields and listeners and must be called at most once, as a
 * second call throws.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.weight.ZzImageBox;
import com.valmetec.module_my.R;

public class MyApplyTeacherActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind detect that the bindings are already
   * cleared.
   */
  private MyApplyTeacherActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * own fields are nulled.
   */
  private View viewTvAddHead;

  private View viewTvAddCode;

  private View viewApplyTeacherSubmit;

  private View viewTvAgreeContent;

  /**
   * Uses the decor view of the activity's window as the root, so the whole inflated layout is
   * searched by id.
   */
  public MyApplyTeacherActivity_ViewBinding(MyApplyTeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyApplyTeacherActivity_ViewBinding(final MyApplyTeacherActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.etTeacherName = Utils.findRequiredViewAsType(source, R.id.et_teacher_name, "field 'etTeacherName'", EditText.class);
    target.etTeacherPhone = Utils.findRequiredViewAsType(source, R.id.et_teacher_phone, "field 'etTeacherPhone'", EditText.class);
    target.etTeacherQq = Utils.findRequiredViewAsType(source, R.id.et_teacher_qq, "field 'etTeacherQq'", EditText.class);
    target.etTeacherDesc = Utils.findRequiredViewAsType(source, R.id.et_teacher_desc, "field 'etTeacherDesc'", EditText.class);
    target.cbApplyAgree = Utils.findRequiredViewAsType(source, R.id.cb_apply_agree, "field 'cbApplyAgree'", CheckBox.class);
    target.glideImageViewHead = Utils.findRequiredViewAsType(source, R.id.glideImageView_head, "field 'glideImageViewHead'", GlideImageView.class);
    target.glideImageViewMa = Utils.findRequiredViewAsType(source, R.id.glideImageView_ma, "field 'glideImageViewMa'", GlideImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_head, "field 'tvAddHead' and method 'onViewClicked'");
    target.tvAddHead = Utils.castView(view, R.id.tv_add_head, "field 'tvAddHead'", TextView.class);
    viewTvAddHead = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_code, "field 'tvAddCode' and method 'onViewClicked'");
    target.tvAddCode = Utils.castView(view, R.id.tv_add_code, "field 'tvAddCode'", TextView.class);
    viewTvAddCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zzImageBox = Utils.findRequiredViewAsType(source, R.id.zz_image_box, "field 'zzImageBox'", ZzImageBox.class);
    target.zzVideoBox = Utils.findRequiredViewAsType(source, R.id.zz_video_box, "field 'zzVideoBox'", ImageView.class);
    // The submit button and the agreement text have no field in the activity; only their click
    // listeners are set.
    view = Utils.findRequiredView(source, R.id.apply_teacher_submit, "method 'onViewClicked'");
    viewApplyTeacherSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree_content, "method 'onViewClicked'");
    viewTvAgreeContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyApplyTeacherActivity target = this.target;
    // A second call finds target already null and throws instead of clearing views that are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.etTeacherName = null;
    target.etTeacherPhone = null;
    target.etTeacherQq = null;
    target.etTeacherDesc = null;
    target.cbApplyAgree = null;
    target.glideImageViewHead = null;
    target.glideImageViewMa = null;
    target.tvAddHead = null;
    target.tvAddCode = null;
    target.zzImageBox = null;
    target.zzVideoBox = null;

    // Removing the listeners stops the views from calling back into an activity whose fields are
    // now null.
    viewTvAddHead.setOnClickListener(null);
    viewTvAddHead = null;
    viewTvAddCode.setOnClickListener(null);
    viewTvAddCode = null;
    viewApplyTeacherSubmit.setOnClickListener(null);
    viewApplyTeacherSubmit = null;
    viewTvAgreeContent.setOnClickListener(null);
    viewTvAgreeContent = null;
  }
}
