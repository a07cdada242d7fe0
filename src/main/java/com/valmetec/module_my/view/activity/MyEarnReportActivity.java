/*
 * Shows the user's earnings report in two tabs, one per earnings category, for one of four
 * periods. Two state fields, labelType and date, hold the current tab and period. Tab selection
 * and the period buttons each change one of them and ask MyReportPresenter for data using both.
 * The presenter calls back getReportData, which fills the headline total, the two tab amounts and
 * both detail panels. initData makes the first request, because the initial tab selection happens
 * before the tab listener is attached.
 */
package com.valmetec.module_my.view.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.ReportBean;
import com.valmetec.module_my.presenter.MyReportPresenter;
import com.valmetec.router.RouterCore.IMyProvider;

/**
 * 收益报表
 */
@CreatePresenterAnnotation(MyReportPresenter.class)
public class MyEarnReportActivity extends BaseMyInfoActivity<MyInfoContract.ReportView, MyReportPresenter>
        implements MyInfoContract.ReportView {
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.myEarnNumber)
    TextView myEarnNumber;
    @BindView(R2.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R2.id.tv_pay_num)
    TextView tvPayNum;
    @BindView(R2.id.tv_yu_money)
    TextView tvYuMoney;
    @BindView(R2.id.tv_jie_money)
    TextView tvJieMoney;
    @BindView(R2.id.tv_team_num)
    TextView tvTeamNum;
    @BindView(R2.id.tv_team_yu)
    TextView tvTeamYu;
    @BindView(R2.id.tv_team_jie)
    TextView tvTeamJie;
    @BindView(R2.id.tv_yan_invite)
    TextView tvYanInvite;
    @BindView(R2.id.tv_yan_chen)
    TextView tvYanChen;
    @BindView(R2.id.tv_yan_ru)
    TextView tvYanRu;
    @BindView(R2.id.tv_yan_team)
    TextView tvYanTeam;
    @BindView(R2.id.tv_yan_team_ru)
    TextView tvYanTeamRu;
    @BindView(R2.id.tv_btn_today)
    TextView tvBtnToday;
    @BindView(R2.id.tv_btn_last_day)
    TextView tvBtnLastDay;
    @BindView(R2.id.tv_btn_month)
    TextView tvBtnMonth;
    @BindView(R2.id.tv_btn_last_month)
    TextView tvBtnLastMonth;
    @BindView(R2.id.ll_goods_money)
    LinearLayout llGoodsMoney;
    @BindView(R2.id.ll_other_money)
    LinearLayout llOtherMoney;
    /**
     * Amount text views inside the two custom tab layouts; getReportData writes the per-tab totals
     * here, so they must be set in initView before any data arrives.
     */
    private TextView tvMoney1;
    private TextView tvMoney2;
    /**
     * Query parameters sent with every report request: labelType is "goods_minute" or
     * "gift_bag_minute" by tab, and date is "today", "yesterday", "this-month" or "last-month" by
     * period button.
     */
    private String labelType;
    private String date;

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_report;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("收益报表");
        myTitleBar.setImmersive(true);


        TabLayout.Tab my_tab1 = tabLayout.newTab();
        // Both tabs inflate the same layout with a null parent, and only the label text differs;
        // the amount view is kept for later updates.
        View view = LayoutInflater.from(this).inflate(R.layout.tab_style_earnings, null);
        tvMoney1 = view.findViewById(R.id.tv_earn_money);
        TextView tvName1 = view.findViewById(R.id.tv_earn_name);
        tvName1.setText("商品佣金");
        my_tab1.setCustomView(view);


        TabLayout.Tab my_tab2 = tabLayout.newTab();
        View view2 = LayoutInflater.from(this).inflate(R.layout.tab_style_earnings, null);
        tvMoney2 = view2.findViewById(R.id.tv_earn_money);
        TextView tvName2 = view2.findViewById(R.id.tv_earn_name);
        tvName2.setText("研修费分成");
        my_tab2.setCustomView(view2);

        tabLayout.addTab(my_tab1);
        tabLayout.addTab(my_tab2);
        // Selecting tab 0 here happens before the listener below is registered, so it requests
        // nothing; initData sends the first request instead.
        tabLayout.getTabAt(0).select();
        // The ripple is made transparent, and the tab strip, the TabLayout's first child, gets a
        // vertical divider between the two tabs.
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.transparent)));
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_line_ver));


        // Switching tabs shows the matching detail panel and refetches with the new label and the
        // current date; reselecting the same tab does not refetch.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    llGoodsMoney.setVisibility(View.VISIBLE);
                    llOtherMoney.setVisibility(View.GONE);
                    labelType = "goods_minute";
                    getMvpPresenter().requestReportData(labelType, date);
                } else if (tab.getPosition() == 1) {
                    llGoodsMoney.setVisibility(View.GONE);
                    llOtherMoney.setVisibility(View.VISIBLE);
                    labelType = "gift_bag_minute";
                    getMvpPresenter().requestReportData(labelType, date);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    protected void initData() {
        // Sets defaults matching the preselected first tab and the today button, so later tab or
        // period changes combine with these values.
        date = "today";
        labelType = "goods_minute";
        getMvpPresenter().requestReportData("goods_minute", date);

    }

    @OnClick({R2.id.rtv_look_report, R2.id.rtv_look_money, R2.id.tv_btn_today, R2.id.tv_btn_last_day, R2.id.tv_btn_month, R2.id.tv_btn_last_month})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rtv_look_report) {
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (provider != null) {
                provider.goToMyOrderInfoActivity(this);
            }
        } else if (view.getId() == R.id.rtv_look_money) {
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (provider != null) {
                provider.goToMyAccountActivity(this);
            }
        } else if (view.getId() == R.id.tv_btn_today) {
            // Each period button stores its date key, gives itself the highlighted background and
            // the other three the plain one, then refetches for the current tab.
            date = "today";
            tvBtnToday.setBackground(getResources().getDrawable(R.drawable.my_report_time_bg));
            tvBtnLastDay.setBackground(getResources().getDrawable(R.drawable.my_day_bg));
            tvBtnMonth.setBackground(getResources().getDrawable(R.drawable.my_day_bg));
            tvBtnLastMonth.setBackground(getResources().getDrawable(R.drawable.my_day_bg));
            getMvpPresenter().requestReportData(labelType, date);
        } else if (view.getId() == R.id.tv_btn_last_day) {
            date = "yesterday";
            tvBtnToday.setBackground(getResources().getDrawable(R.drawable.my_day_bg));
            tvBtnLastDay.setBackground(getResources().getDrawable(R.drawable.my_report_time_bg));
            tvBtnMonth.setBackground(getResources().getDrawable(R.drawable.my_day_bg));
            tvBtnLastMonth.setBackground(getResources().getDrawable(R.drawable.my_day_bg));
            getMvpPresenter().requestReportData(labelType, date);
        } else if (view.getId() == R.id.tv_btn_month) {
            date = "this-month";
            tvBtnToday.setBackground(getResources().getDrawable(R.drawable.my_day_bg));
            tvBtnLastDay.setBackground(getResources().getDrawable(R.drawable.my_day_bg));
            tvBtnMonth.setBackground(getResources().getDrawable(R.drawable.my_report_time_bg));
            tvBtnLastMonth.setBackground(getResources().getDrawable(R.drawable.my_day_bg));
            getMvpPresenter().requestReportData(labelType, date);
        } else if (view.getId() == R.id.tv_btn_last_month) {
            date = "last-month";
            tvBtnToday.setBackground(getResources().getDrawable(R.drawable.my_day_bg));
            tvBtnLastDay.setBackground(getResources().getDrawable(R.drawable.my_day_bg));
            tvBtnMonth.setBackground(getResources().getDrawable(R.drawable.my_day_bg));
            tvBtnLastMonth.setBackground(getResources().getDrawable(R.drawable.my_report_time_bg));
            getMvpPresenter().requestReportData(labelType, date);
        }
    }

    @Override
    public void getReportData(ReportBean.DataBean data) {
        // A null payload leaves the previously shown figures in place.
        if (data == null) {
            return;
        }
        // Concatenating with "" turns each value into text whatever its type.
        myEarnNumber.setText(data.getTotal_money() + "");
        tvMoney1.setText(data.getGoods_minute_total_money() + "");
        tvMoney2.setText(data.getGift_bag_minute_total_money() + "");
        // Both panels are filled from every response, including the one currently hidden.
        updateData(data);
    }

    private void updateData(ReportBean.DataBean data) {
        // Each section is written only when present, so a response lacking one keeps that panel's
        // old numbers.
        if (data.getGoods_minute() != null) {
            tvPayNum.setText(data.getGoods_minute().getDirect_orders() + "");
            tvYuMoney.setText(data.getGoods_minute().getDirect_est_benifit() + "");
            tvJieMoney.setText(data.getGoods_minute().getDirect_benifit() + "");

            tvTeamNum.setText(data.getGoods_minute().getIndirect_orders() + "");
            tvTeamYu.setText(data.getGoods_minute().getIndirect_est_benifit() + "");
            tvTeamJie.setText(data.getGoods_minute().getIndirect_benifit() + "");
        }
        if (data.getGift_bag_minute() != null) {

            tvYanInvite.setText(data.getGift_bag_minute().getDirect_invite() + "");
            tvYanChen.setText(data.getGift_bag_minute().getTotal_deep_money() + "");
            tvYanRu.setText(data.getGift_bag_minute().getDirect_benifit() + "");

            tvYanTeam.setText(data.getGift_bag_minute().getIndirect_invite() + "");
            tvYanTeamRu.setText(data.getGift_bag_minute().getIndirect_benifit() + "");
        }

    }

    @Override
    public MyEarnReportActivity getThis() {
        return this;
    }
}
