/*
 * Wires MyEarnReportActivity's fields and click handling to views in its layout, and later undoes
 * that wiring. The constructor finds each required view by id under a source view, casts it to the
 * field's type and assigns it onto the activity. It also attaches debounced click listeners to six
 * views, all routed to the activity's single onViewClicked method. unbind reverses this by nulling
 * every assigned field, removing each listener and dropping the kept view references, and it may
 * run only once.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.module_my.R;

public class MyEarnReportActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private MyEarnReportActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can detach their
   * listeners even for views that have no activity field.
   */
  private View tvBtnTodayView;

  private View tvBtnLastDayView;

  private View tvBtnMonthView;

  private View tvBtnLastMonthView;

  private View rtvLookReportView;

  private View rtvLookMoneyView;

  public MyEarnReportActivity_ViewBinding(MyEarnReportActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public MyEarnReportActivity_ViewBinding(final MyEarnReportActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes the lookup throw, and the quoted description names
    // the field in the message. The exception stops binding at the first failure, so later fields
    // stay unset.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.myEarnNumber = Utils.findRequiredViewAsType(source, R.id.my_earn_number, "field 'myEarnNumber'", TextView.class);
    target.llGoodsMoney = Utils.findRequiredViewAsType(source, R.id.ll_goods_money, "field 'llGoodsMoney'", LinearLayout.class);
    target.llOtherMoney = Utils.findRequiredViewAsType(source, R.id.ll_other_money, "field 'llOtherMoney'", LinearLayout.class);
    // For views that are both a field and a click target, the view is looked up once as a plain
    // View and then cast for the field. The same instance therefore gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_btn_today, "field 'tvBtnToday' and method 'onViewClicked'");
    target.tvBtnToday = Utils.castView(view, R.id.tv_btn_today, "field 'tvBtnToday'", TextView.class);
    tvBtnTodayView = view;
    // Every clickable view shares one activity handler, so onViewClicked has to tell them apart by
    // v.getId(). The debouncing listener drops a repeated click that lands before it re-enables
    // itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_last_day, "field 'tvBtnLastDay' and method 'onViewClicked'");
    target.tvBtnLastDay = Utils.castView(view, R.id.tv_btn_last_day, "field 'tvBtnLastDay'", TextView.class);
    tvBtnLastDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_month, "field 'tvBtnMonth' and method 'onViewClicked'");
    target.tvBtnMonth = Utils.castView(view, R.id.tv_btn_month, "field 'tvBtnMonth'", TextView.class);
    tvBtnMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_last_month, "field 'tvBtnLastMonth' and method 'onViewClicked'");
    target.tvBtnLastMonth = Utils.castView(view, R.id.tv_btn_last_month, "field 'tvBtnLastMonth'", TextView.class);
    tvBtnLastMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These are display-only fields with no listeners, so the binding keeps nothing extra for
    // them.
    target.tvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'tvPayNum'", TextView.class);
    target.tvYuMoney = Utils.findRequiredViewAsType(source, R.id.tv_yu_money, "field 'tvYuMoney'", TextView.class);
    target.tvJieMoney = Utils.findRequiredViewAsType(source, R.id.tv_jie_money, "field 'tvJieMoney'", TextView.class);
    target.tvTeamNum = Utils.findRequiredViewAsType(source, R.id.tv_team_num, "field 'tvTeamNum'", TextView.class);
    target.tvTeamYu = Utils.findRequiredViewAsType(source, R.id.tv_team_yu, "field 'tvTeamYu'", TextView.class);
    target.tvTeamJie = Utils.findRequiredViewAsType(source, R.id.tv_team_jie, "field 'tvTeamJie'", TextView.class);
    target.tvYanInvite = Utils.findRequiredViewAsType(source, R.id.tv_yan_invite, "field 'tvYanInvite'", TextView.class);
    target.tvYanChen = Utils.findRequiredViewAsType(source, R.id.tv_yan_chen, "field 'tvYanChen'", TextView.class);
    target.tvYanRu = Utils.findRequiredViewAsType(source, R.id.tv_yan_ru, "field 'tvYanRu'", TextView.class);
    target.tvYanTeam = Utils.findRequiredViewAsType(source, R.id.tv_yan_team, "field 'tvYanTeam'", TextView.class);
    target.tvYanTeamRu = Utils.findRequiredViewAsType(source, R.id.tv_yan_team_ru, "field 'tvYanTeamRu'", TextView.class);
    // These two views have no activity field. They are found only to attach the handler, and their
    // reference lives solely in this binding.
    view = Utils.findRequiredView(source, R.id.rtv_look_report, "method 'onViewClicked'");
    rtvLookReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_look_money, "method 'onViewClicked'");
    rtvLookMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyEarnReportActivity target = this.target;
    // A second unbind fails fast here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity release its views, and any later access to them from
    // the activity sees null.
    target.myTitleBar = null;
    target.tabLayout = null;
    target.myEarnNumber = null;
    target.llGoodsMoney = null;
    target.llOtherMoney = null;
    target.tvBtnToday = null;
    target.tvBtnLastDay = null;
    target.tvBtnMonth = null;
    target.tvBtnLastMonth = null;
    target.tvPayNum = null;
    target.tvYuMoney = null;
    target.tvJieMoney = null;
    target.tvTeamNum = null;
    target.tvTeamYu = null;
    target.tvTeamJie = null;
    target.tvYanInvite = null;
    target.tvYanChen = null;
    target.tvYanRu = null;
    target.tvYanTeam = null;
    target.tvYanTeamRu = null;

    // Each listener is removed before its reference is dropped, so the views stop holding the
    // anonymous listeners that capture the activity.
    tvBtnTodayView.setOnClickListener(null);
    tvBtnTodayView = null;
    tvBtnLastDayView.setOnClickListener(null);
    tvBtnLastDayView = null;
    tvBtnMonthView.setOnClickListener(null);
    tvBtnMonthView = null;
    tvBtnLastMonthView.setOnClickListener(null);
    tvBtnLastMonthView = null;
    rtvLookReportView.setOnClickListener(null);
    rtvLookReportView = null;
    rtvLookMoneyView.setOnClickListener(null);
    rtvLookMoneyView = null;
  }
}
