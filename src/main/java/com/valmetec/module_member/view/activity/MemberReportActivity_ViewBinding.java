/*
 * Binds ten fields of MemberReportActivity to views under a root and sends clicks on tv_report_pay
 * and rl_bind_card to its onViewClicked method; unbind clears them all, once. etReportName and
 * etReportPhone are bound as TextView, and the two RadioGroups get no listener here.
 */
package com.valmetec.module_member.view.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_member.R;
import com.welberix.android.baseUtils.widget.TitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MemberReportActivity_ViewBinding implements Unbinder {
  private MemberReportActivity target;

  /**
   * view7f0b0461 keeps tv_report_pay and view7f0b03f9 keeps rl_bind_card; neither has a field on
   * the activity, so these are the only references unbind can use.
   */
  private View view7f0b0461;

  private View view7f0b03f9;

  @UiThread
  public MemberReportActivity_ViewBinding(MemberReportActivity target) {
    // Searches from the window's decor view, so call it after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberReportActivity_ViewBinding(final MemberReportActivity target, View source) {
    this.target = target;

    View view;
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.my_title_bar, "field 'myTitleBar'", TitleBar.class);
    // Checking against TextView also accepts an EditText, since EditText extends TextView, so the
    // layout may use either.
    target.etReportName = Utils.findRequiredViewAsType(source, R.id.et_report_name, "field 'etReportName'", TextView.class);
    target.etReportPhone = Utils.findRequiredViewAsType(source, R.id.et_report_phone, "field 'etReportPhone'", TextView.class);
    target.payWayChoose = Utils.findRequiredViewAsType(source, R.id.pay_way_choose, "field 'payWayChoose'", RadioGroup.class);
    target.payBankChoose = Utils.findRequiredViewAsType(source, R.id.pay_bank_choose, "field 'payBankChoose'", RadioGroup.class);
    target.glideImageView = Utils.findRequiredViewAsType(source, R.id.glide_image_view, "field 'glideImageView'", GlideImageView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvMemberTime = Utils.findRequiredViewAsType(source, R.id.tv_member_time, "field 'tvMemberTime'", TextView.class);
    target.tvMemberAddress = Utils.findRequiredViewAsType(source, R.id.tv_member_address, "field 'tvMemberAddress'", TextView.class);
    target.memberPrice = Utils.findRequiredViewAsType(source, R.id.member_price, "field 'memberPrice'", TextView.class);
    // Both click views dispatch to the same onViewClicked, so the clicked view p0 is what lets
    // that method tell pay from bind card.
    view = Utils.findRequiredView(source, R.id.tv_report_pay, "method 'onViewClicked'");
    view7f0b0461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_card, "method 'onViewClicked'");
    view7f0b03f9 = view;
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
    MemberReportActivity target = this.target;
    // Guards against a second unbind: target is nulled right after, so a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.etReportName = null;
    target.etReportPhone = null;
    target.payWayChoose = null;
    target.payBankChoose = null;
    target.glideImageView = null;
    target.tvMemberName = null;
    target.tvMemberTime = null;
    target.tvMemberAddress = null;
    target.memberPrice = null;

    // Detaching the listeners matters because each one captured target; without this, the views
    // would still reach the activity.
    view7f0b0461.setOnClickListener(null);
    view7f0b0461 = null;
    view7f0b03f9.setOnClickListener(null);
    view7f0b03f9 = null;
  }
}
