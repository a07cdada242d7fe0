/*
 * Connects MemberAddActivity's fields to the views of its layout and routes nine clickable views
 * to its single onViewClicked method; unbind undoes all of it. The constructor looks up each view
 * under source, and a required lookup fails with the quoted field text if an id is missing or the
 * view has the wrong type. Each click view is also kept in a view7f field so unbind can detach its
 * listener. Construct once after the content view is set, and call unbind exactly once.
 */
package com.valmetec.module_member.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valmetec.common.weight.ZzImageBox;
import com.valmetec.module_member.R;
import com.welberix.android.baseUtils.widget.TitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MemberAddActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here means the bindings are already gone.
   */
  private MemberAddActivity target;

  /**
   * view7f0b0437 holds the tv_add_type view. The eight fields after it hold the other click views
   * in the order the constructor binds them, ending with view7f0b0445 for tv_btn_add_member.
   */
  private View view7f0b0437;

  private View view7f0b0439;

  private View view7f0b03ab;

  private View view7f0b043a;

  private View view7f0b043b;

  private View view7f0b043c;

  private View view7f0b043d;

  private View view7f0b0438;

  private View view7f0b0445;

  @UiThread
  public MemberAddActivity_ViewBinding(MemberAddActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set; before that, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberAddActivity_ViewBinding(final MemberAddActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields are bound in one step: find the view by id and check that it is a TitleBar,
    // failing with "field 'myTitleBar'" in the message otherwise.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.my_title_bar, "field 'myTitleBar'", TitleBar.class);
    target.etAddName = Utils.findRequiredViewAsType(source, R.id.et_add_name, "field 'etAddName'", EditText.class);
    target.zzImageBox = Utils.findRequiredViewAsType(source, R.id.zzImageBox, "field 'zzImageBox'", ZzImageBox.class);
    target.etAddNumber = Utils.findRequiredViewAsType(source, R.id.et_add_number, "field 'etAddNumber'", EditText.class);
    // Click views take two steps: findRequiredView with a description naming both field and
    // method, then castView to the field's type.
    view = Utils.findRequiredView(source, R.id.tv_add_type, "field 'tvAddType' and method 'onViewClicked'");
    target.tvAddType = Utils.castView(view, R.id.tv_add_type, "field 'tvAddType'", TextView.class);
    view7f0b0437 = view;
    // The listener captures the final target, which is why unbind must remove it;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_teacher, "field 'ivAddTeacher' and method 'onViewClicked'");
    target.ivAddTeacher = Utils.castView(view, R.id.iv_add_teacher, "field 'ivAddTeacher'", TextView.class);
    view7f0b0439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with id tv_add_address goes into tvAddCity; the editable address line is the
    // separate et_add_address view, bound a few lines later as etAddAddress.
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tvAddCity' and method 'onViewClicked'");
    target.tvAddCity = Utils.castView(view, R.id.tv_add_address, "field 'tvAddCity'", TextView.class);
    view7f0b03ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddAddress = Utils.findRequiredViewAsType(source, R.id.et_add_address, "field 'etAddAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_start_date, "field 'tvAddStartDate' and method 'onViewClicked'");
    target.tvAddStartDate = Utils.castView(view, R.id.tv_add_start_date, "field 'tvAddStartDate'", TextView.class);
    view7f0b043a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_start_time, "field 'tvAddStartTime' and method 'onViewClicked'");
    target.tvAddStartTime = Utils.castView(view, R.id.tv_add_start_time, "field 'tvAddStartTime'", TextView.class);
    view7f0b043b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_end_date, "field 'tvAddEndDate' and method 'onViewClicked'");
    target.tvAddEndDate = Utils.castView(view, R.id.tv_add_end_date, "field 'tvAddEndDate'", TextView.class);
    view7f0b043c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_end_time, "field 'tvAddEndTime' and method 'onViewClicked'");
    target.tvAddEndTime = Utils.castView(view, R.id.tv_add_end_time, "field 'tvAddEndTime'", TextView.class);
    view7f0b043d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddPrice = Utils.findRequiredViewAsType(source, R.id.et_add_price, "field 'etAddPrice'", EditText.class);
    target.etAddContent = Utils.findRequiredViewAsType(source, R.id.et_add_content, "field 'etAddContent'", EditText.class);
    target.rlVideoUrl = Utils.findRequiredViewAsType(source, R.id.rl_video_url, "field 'rlVideoUrl'", RelativeLayout.class);
    target.etAddVideoUrl = Utils.findRequiredViewAsType(source, R.id.et_add_video_url, "field 'etAddVideoUrl'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_member_type, "field 'tvAddMemberType' and method 'onViewClicked'");
    target.tvAddMemberType = Utils.castView(view, R.id.tv_add_member_type, "field 'tvAddMemberType'", TextView.class);
    view7f0b0438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_btn_add_member has no field on the activity. Only its listener and view7f0b0445 keep a
    // reference, so it is the ninth click view but not one of the seventeen fields.
    view = Utils.findRequiredView(source, R.id.tv_btn_add_member, "method 'onViewClicked'");
    view7f0b0445 = view;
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
    // Reading target into a local first lets the method clear this.target before touching the
    // activity, so a second call hits the null check and throws.
    MemberAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding its views after unbinding; any
    // later use of them throws NullPointerException.
    target.myTitleBar = null;
    target.etAddName = null;
    target.zzImageBox = null;
    target.etAddNumber = null;
    target.tvAddType = null;
    target.ivAddTeacher = null;
    target.tvAddCity = null;
    target.etAddAddress = null;
    target.tvAddStartDate = null;
    target.tvAddStartTime = null;
    target.tvAddEndDate = null;
    target.tvAddEndTime = null;
    target.etAddPrice = null;
    target.etAddContent = null;
    target.rlVideoUrl = null;
    target.etAddVideoUrl = null;
    target.tvAddMemberType = null;

    // Removing each listener drops the views' references back to target through the captured
    // listeners, and nulling the view7f fields releases the views from this object.
    view7f0b0437.setOnClickListener(null);
    view7f0b0437 = null;
    view7f0b0439.setOnClickListener(null);
    view7f0b0439 = null;
    view7f0b03ab.setOnClickListener(null);
    view7f0b03ab = null;
    view7f0b043a.setOnClickListener(null);
    view7f0b043a = null;
    view7f0b043b.setOnClickListener(null);
    view7f0b043b = null;
    view7f0b043c.setOnClickListener(null);
    view7f0b043c = null;
    view7f0b043d.setOnClickListener(null);
    view7f0b043d = null;
    view7f0b0438.setOnClickListener(null);
    view7f0b0438 = null;
    view7f0b0445.setOnClickListener(null);
    view7f0b0445 = null;
  }
}
