/*
 * Binds MyFragment's layout views to its fields and routes their clicks. The constructor fills 22
 * fields, 8 of which also take clicks, and attaches listeners to 25 more views that have no field.
 * All 33 listeners are debounced and pass the clicked view to target.onViewClicked, which must
 * tell them apart by id. Each clickable view is also kept in a private holder field so unbind can
 * detach its listener. unbind then nulls everything and rejects a second call.
 */
package com.valmetec.module_my.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.widget.ObservableScrollView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null here means unbind has already run.
   */
  private MyFragment target;

  /**
   * The 33 holder fields that start here keep each view that received a click listener. They exist
   * so unbind can remove those listeners, because the 25 click-only views are reachable from
   * nowhere else.
   */
  private View view7f0b055a;

  private View view7f0b0569;

  private View view7f0b056a;

  private View view7f0b056e;

  private View view7f0b056d;

  private View view7f0b057c;

  private View view7f0b0575;

  private View view7f0b057b;

  private View view7f0b0560;

  private View view7f0b0561;

  private View view7f0b0562;

  private View view7f0b0563;

  private View view7f0b0564;

  private View view7f0b0565;

  private View view7f0b0566;

  private View view7f0b0466;

  private View view7f0b0567;

  private View view7f0b0568;

  private View view7f0b056b;

  private View view7f0b056c;

  private View view7f0b0570;

  private View view7f0b0571;

  private View view7f0b0572;

  private View view7f0b0573;

  private View view7f0b056f;

  private View view7f0b0574;

  private View view7f0b0576;

  private View view7f0b0577;

  private View view7f0b0578;

  private View view7f0b0579;

  private View view7f0b057a;

  private View view7f0b042f;

  private View view7f0b057d;

  /**
   * There is only the root-taking constructor, so the fragment must pass the view it inflated. Ids
   * are looked up beneath that root, and a missing id or wrong view type throws
   * IllegalStateException using the quoted field or method text.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for every clickable view: each is looked up, stored in its holder field and given its
    // listener, then view is overwritten by the next lookup.
    View view;
    target.myCenterTitleBar = Utils.findRequiredViewAsType(source, R.id.my_center_titleBar, "field 'myCenterTitleBar'", TitleBar.class);
    target.tvMainTopContent = Utils.findRequiredViewAsType(source, R.id.tv_main_top_content, "field 'tvMainTopContent'", RelativeLayout.class);
    target.mObservableScrollView = Utils.findRequiredViewAsType(source, R.id.obs_scroll, "field 'mObservableScrollView'", ObservableScrollView.class);
    // Views that are both a field and a click target are fetched untyped with findRequiredView and
    // kept as a plain View for the listener. They are then cast separately with castView for the
    // typed field.
    view = Utils.findRequiredView(source, R.id.my_info_head, "field 'myInfoHead' and method 'onViewClicked'");
    // myInfoHead must be a GlideImageView in the layout; a plain ImageView would fail this cast.
    target.myInfoHead = Utils.castView(view, R.id.my_info_head, "field 'myInfoHead'", GlideImageView.class);
    view7f0b055a = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // re-enabled on the main thread. That flag is shared by all its instances, so a fast double
    // tap, or two near-simultaneous taps on different views, yields one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view on unchanged, so onViewClicked must switch on its
        // id to choose an action.
        target.onViewClicked(p0);
      }
    });
    // These views get no listener and are bound only as fields for the fragment to fill in.
    target.myInfoVip = Utils.findRequiredViewAsType(source, R.id.my_info_vip, "field 'myInfoVip'", TextView.class);
    target.myInfoZhu = Utils.findRequiredViewAsType(source, R.id.my_info_zhu, "field 'myInfoZhu'", ImageView.class);
    target.myInfoName = Utils.findRequiredViewAsType(source, R.id.my_info_name, "field 'myInfoName'", TextView.class);
    target.myInfoYaoqingma = Utils.findRequiredViewAsType(source, R.id.my_info_yaoqingma, "field 'myInfoYaoqingma'", TextView.class);
    target.myInfoTuijianren = Utils.findRequiredViewAsType(source, R.id.my_info_tuijianren, "field 'myInfoTuijianren'", TextView.class);
    target.myGetMoenyInfo = Utils.findRequiredViewAsType(source, R.id.my_get_moeny_info, "field 'myGetMoenyInfo'", TextView.class);
    // This follows the same pattern as the head image. Together with tvMyApplyTeacher, tvApplyZhu,
    // tvMemberZhu, tvToolWork, tvToolOrder and tvToolWife, it gives the fragment eight views it
    // can both update and receive clicks from.
    view = Utils.findRequiredView(source, R.id.tv_teacher_service, "field 'tvTeacherService' and method 'onViewClicked'");
    target.tvTeacherService = Utils.castView(view, R.id.tv_teacher_service, "field 'tvTeacherService'", TextView.class);
    view7f0b0569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_apply_teacher, "field 'tvMyApplyTeacher' and method 'onViewClicked'");
    target.tvMyApplyTeacher = Utils.castView(view, R.id.tv_my_apply_teacher, "field 'tvMyApplyTeacher'", TextView.class);
    view7f0b056a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_zhu, "field 'tvApplyZhu' and method 'onViewClicked'");
    target.tvApplyZhu = Utils.castView(view, R.id.tv_apply_zhu, "field 'tvApplyZhu'", TextView.class);
    view7f0b056e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_zhu, "field 'tvMemberZhu' and method 'onViewClicked'");
    target.tvMemberZhu = Utils.castView(view, R.id.tv_member_zhu, "field 'tvMemberZhu'", TextView.class);
    view7f0b056d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three amount TextViews are display-only. The views tv_last_month_settlement,
    // tv_month_settlement and tv_month_forecast, bound further down, are separate click-only
    // views.
    target.lastMonthSettlementPrice = Utils.findRequiredViewAsType(source, R.id.last_month_settlement_price, "field 'lastMonthSettlementPrice'", TextView.class);
    target.monthForecastPrice = Utils.findRequiredViewAsType(source, R.id.month_forecast_price, "field 'monthForecastPrice'", TextView.class);
    target.monthSettlementPrice = Utils.findRequiredViewAsType(source, R.id.month_settlement_price, "field 'monthSettlementPrice'", TextView.class);
    target.ivInfoLevel = Utils.findRequiredViewAsType(source, R.id.iv_info_level, "field 'ivInfoLevel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_tool_work, "field 'tvToolWork' and method 'onViewClicked'");
    target.tvToolWork = Utils.castView(view, R.id.tv_tool_work, "field 'tvToolWork'", TextView.class);
    view7f0b057c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tool_order, "field 'tvToolOrder' and method 'onViewClicked'");
    target.tvToolOrder = Utils.castView(view, R.id.tv_tool_order, "field 'tvToolOrder'", TextView.class);
    view7f0b0575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tool_wife, "field 'tvToolWife' and method 'onViewClicked'");
    target.tvToolWife = Utils.castView(view, R.id.tv_tool_wife, "field 'tvToolWife'", TextView.class);
    view7f0b057b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mViewStatusBar is kept as a plain View with no cast, so view_status_bar may be any view
    // type.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    // From here on, 25 views are bound for clicks alone. With no target field, the fragment can
    // reach them only through the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_last_month_settlement, "method 'onViewClicked'");
    view7f0b0560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month_settlement, "method 'onViewClicked'");
    view7f0b0561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month_forecast, "method 'onViewClicked'");
    view7f0b0562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_earnings_report, "method 'onViewClicked'");
    view7f0b0563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_data, "method 'onViewClicked'");
    view7f0b0564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team_fen, "method 'onViewClicked'");
    view7f0b0565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_new, "method 'onViewClicked'");
    view7f0b0566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw_money, "method 'onViewClicked'");
    // Holder field names serve only to pair each view with its cleanup lines in unbind. Adding a
    // clickable view needs a new holder field, a listener here, and a matching listener removal
    // and null assignment there.
    view7f0b0466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_class, "method 'onViewClicked'");
    view7f0b0567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_study_time, "method 'onViewClicked'");
    view7f0b0568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_apply, "method 'onViewClicked'");
    view7f0b056b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_member, "method 'onViewClicked'");
    view7f0b056c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four tv_wait_* views and my_order_more share the one handler; only the View passed along
    // tells them apart.
    view = Utils.findRequiredView(source, R.id.tv_wait_pay, "method 'onViewClicked'");
    view7f0b0570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_huo, "method 'onViewClicked'");
    view7f0b0571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_ping, "method 'onViewClicked'");
    view7f0b0572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_after, "method 'onViewClicked'");
    view7f0b0573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order_more, "method 'onViewClicked'");
    view7f0b056f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tool_kefu, "method 'onViewClicked'");
    view7f0b0574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tool_camera, "method 'onViewClicked'");
    view7f0b0576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tool_vip, "method 'onViewClicked'");
    view7f0b0577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tool_school, "method 'onViewClicked'");
    view7f0b0578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tool_about, "method 'onViewClicked'");
    view7f0b0579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tool_address, "method 'onViewClicked'");
    view7f0b057a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    view7f0b042f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last binding. If any earlier lookup throws, listeners already attached stay
    // attached, and no binder is returned on which unbind could be called.
    view = Utils.findRequiredView(source, R.id.exit_btn, "method 'onViewClicked'");
    view7f0b057d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases in two passes. First the 22 fields on the fragment are nulled; then each of the 33
   * stored views loses its listener and its holder field is cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes the method one-shot: a second call hits the check
    // above and throws, instead of calling setOnClickListener on holders that are already null.
    this.target = null;

    // Fields that hold a clickable view, such as myInfoHead, are nulled here too, but their
    // listeners are removed separately below through the holder fields.
    target.myCenterTitleBar = null;
    target.tvMainTopContent = null;
    target.mObservableScrollView = null;
    target.myInfoHead = null;
    target.myInfoVip = null;
    target.myInfoZhu = null;
    target.myInfoName = null;
    target.myInfoYaoqingma = null;
    target.myInfoTuijianren = null;
    target.myGetMoenyInfo = null;
    target.tvTeacherService = null;
    target.tvMyApplyTeacher = null;
    target.tvApplyZhu = null;
    target.tvMemberZhu = null;
    target.lastMonthSettlementPrice = null;
    target.monthForecastPrice = null;
    target.monthSettlementPrice = null;
    target.ivInfoLevel = null;
    target.tvToolWork = null;
    target.tvToolOrder = null;
    target.tvToolWife = null;
    target.mViewStatusBar = null;

    // Removing each listener breaks the link from the view back to the anonymous listener, which
    // holds target. Without this step the views would keep the fragment reachable.
    view7f0b055a.setOnClickListener(null);
    view7f0b055a = null;
    view7f0b0569.setOnClickListener(null);
    view7f0b0569 = null;
    view7f0b056a.setOnClickListener(null);
    view7f0b056a = null;
    view7f0b056e.setOnClickListener(null);
    view7f0b056e = null;
    view7f0b056d.setOnClickListener(null);
    view7f0b056d = null;
    view7f0b057c.setOnClickListener(null);
    view7f0b057c = null;
    view7f0b0575.setOnClickListener(null);
    view7f0b0575 = null;
    view7f0b057b.setOnClickListener(null);
    view7f0b057b = null;
    view7f0b0560.setOnClickListener(null);
    view7f0b0560 = null;
    view7f0b0561.setOnClickListener(null);
    view7f0b0561 = null;
    view7f0b0562.setOnClickListener(null);
    view7f0b0562 = null;
    view7f0b0563.setOnClickListener(null);
    view7f0b0563 = null;
    view7f0b0564.setOnClickListener(null);
    view7f0b0564 = null;
    view7f0b0565.setOnClickListener(null);
    view7f0b0565 = null;
    view7f0b0566.setOnClickListener(null);
    view7f0b0566 = null;
    view7f0b0466.setOnClickListener(null);
    view7f0b0466 = null;
    view7f0b0567.setOnClickListener(null);
    view7f0b0567 = null;
    view7f0b0568.setOnClickListener(null);
    view7f0b0568 = null;
    view7f0b056b.setOnClickListener(null);
    view7f0b056b = null;
    view7f0b056c.setOnClickListener(null);
    view7f0b056c = null;
    view7f0b0570.setOnClickListener(null);
    view7f0b0570 = null;
    view7f0b0571.setOnClickListener(null);
    view7f0b0571 = null;
    view7f0b0572.setOnClickListener(null);
    view7f0b0572 = null;
    view7f0b0573.setOnClickListener(null);
    view7f0b0573 = null;
    view7f0b056f.setOnClickListener(null);
    view7f0b056f = null;
    view7f0b0574.setOnClickListener(null);
    view7f0b0574 = null;
    view7f0b0576.setOnClickListener(null);
    view7f0b0576 = null;
    view7f0b0577.setOnClickListener(null);
    view7f0b0577 = null;
    view7f0b0578.setOnClickListener(null);
    view7f0b0578 = null;
    view7f0b0579.setOnClickListener(null);
    view7f0b0579 = null;
    view7f0b057a.setOnClickListener(null);
    view7f0b057a = null;
    view7f0b042f.setOnClickListener(null);
    view7f0b042f = null;
    // exit_btn is released last, matching its place as the last binding in the constructor. The
    // steps are independent, so no other order is required.
    view7f0b057d.setOnClickListener(null);
    view7f0b057d = null;
  }
}
