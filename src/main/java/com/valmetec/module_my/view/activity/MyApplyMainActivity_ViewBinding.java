/*
 * Binds the apply screen's views from a root view into the fields of MyApplyMainActivity and
 * attaches debounced click listeners to five views. All five listeners forward to onViewClicked,
 * which tells them apart by view id. The image view and the submit view serve as both a field and
 * a click target, and the other three click views get no field. unbind clears the nine fields and
 * the five listeners, and it may run only once.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;

public class MyApplyMainActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which makes any second unbind call throw.
   */
  private MyApplyMainActivity target;

  /**
   * These five references exist only so unbind can remove the listeners attached below.
   */
  private View glideImageViewView;

  private View applyZhuSubmitView;

  private View llBtnGerenView;

  private View llBtnQiyeView;

  private View tvApplyInstructionsView;

  public MyApplyMainActivity_ViewBinding(MyApplyMainActivity target) {
    // Searches from the window's decor view, so it only works after the activity's layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MyApplyMainActivity_ViewBinding(final MyApplyMainActivity target, View source) {
    this.target = target;

    View view;
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    // One lookup serves both the field and the click; castView then checks the view's type, and
    // the error text names both uses.
    view = Utils.findRequiredView(source, R.id.glideImageView, "field 'glideImageView' and method 'onViewClicked'");
    target.glideImageView = Utils.castView(view, R.id.glideImageView, "field 'glideImageView'", GlideImageView.class);
    glideImageViewView = view;
    // Debounced so that rapid repeat taps do not trigger onViewClicked twice, e.g. a double tap on
    // submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radioGroupPing = Utils.findRequiredViewAsType(source, R.id.rgPing, "field 'radioGroupPing'", RadioGroup.class);
    target.radio0 = Utils.findRequiredViewAsType(source, R.id.radio0, "field 'radio0'", CheckBox.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", CheckBox.class);
    target.etZhuMan = Utils.findRequiredViewAsType(source, R.id.et_zhu_man, "field 'etZhuMan'", EditText.class);
    target.etZhuPhone = Utils.findRequiredViewAsType(source, R.id.et_zhu_phone, "field 'etZhuPhone'", EditText.class);
    target.etZhuDesc = Utils.findRequiredViewAsType(source, R.id.et_zhu_desc, "field 'etZhuDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.apply_zhu_submit, "field 'applyZhuSubmit' and method 'onViewClicked'");
    target.applyZhuSubmit = Utils.castView(view, R.id.apply_zhu_submit, "field 'applyZhuSubmit'", TextView.class);
    applyZhuSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views only take clicks, so nothing is stored on the activity for them.
    view = Utils.findRequiredView(source, R.id.ll_btn_geren, "method 'onViewClicked'");
    llBtnGerenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_qiye, "method 'onViewClicked'");
    llBtnQiyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_instructions, "method 'onViewClicked'");
    tvApplyInstructionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyApplyMainActivity target = this.target;
    // Throws on a repeated unbind instead of failing later on null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.glideImageView = null;
    target.radioGroupPing = null;
    target.radio0 = null;
    target.radio1 = null;
    target.etZhuMan = null;
    target.etZhuPhone = null;
    target.etZhuDesc = null;
    target.applyZhuSubmit = null;

    // Each listener is cleared before its reference is dropped, so the views stop calling into the
    // released activity.
    glideImageViewView.setOnClickListener(null);
    glideImageViewView = null;
    applyZhuSubmitView.setOnClickListener(null);
    applyZhuSubmitView = null;
    llBtnGerenView.setOnClickListener(null);
    llBtnGerenView = null;
    llBtnQiyeView.setOnClickListener(null);
    llBtnQiyeView = null;
    tvApplyInstructionsView.setOnClickListener(null);
    tvApplyInstructionsView = null;
  }
}
