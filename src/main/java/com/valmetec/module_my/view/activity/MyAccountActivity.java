/*
 * Shows the account balance with two tabbed record lists. One holds income entries, further
 * filtered by a row of type tabs that the server supplies; the other holds withdrawal records.
 * initData sends three presenter requests: the type tabs, the income for the goods_minute label,
 * and the first withdrawal page. The presenter answers through getReportTab, getAccountData and
 * getGetMoneyData; the income and withdrawal answers fill lists the matching adapters were built
 * on and then notify them. The withdraw button opens the withdrawal screen through a router
 * provider.
 */
package com.valmetec.module_my.view.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.adapter.AccountIntoRecordAdapter;
import com.valmetec.module_my.adapter.AccountOutRecordAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.AccountBean;
import com.valmetec.module_my.module.OutRecordBean;
import com.valmetec.module_my.module.ReportTabBean;
import com.valmetec.module_my.presenter.MyAccountPresenter;
import com.valmetec.router.RouterCore.IMyProvider;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(MyAccountPresenter.class)
public class MyAccountActivity extends BaseMyInfoActivity<MyInfoContract.AccountView, MyAccountPresenter> implements MyInfoContract.AccountView {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.my_earn_number)
    TextView myEarnNumber;
    @BindView(R2.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R2.id.ll_into_account)
    LinearLayout llIntoAccount;
    @BindView(R2.id.out_recyclerView)
    RecyclerView outRecyclerView;
    @BindView(R2.id.into_recyclerView)
    RecyclerView intoRecyclerView;
    @BindView(R2.id.into_smart)
    SmartRefreshLayout intoSmart;
    @BindView(R2.id.tabLayoutType)
    TabLayout tabLayoutType;

    private AccountIntoRecordAdapter accountIntoRecordAdapter;
    /**
     * Backing list of the income adapter; getAccountData swaps its contents in place.
     */
    private List<AccountBean.DataBean.ResultBean.RowsBean> intoRecordBean = new ArrayList<>();
    private AccountOutRecordAdapter accountOutRecordAdapter;
    /**
     * Backing list of the withdrawal adapter, which is created in initData.
     */
    private List<OutRecordBean.DataBean.RowsBean> outRecordBean = new ArrayList<>();

    /**
     * Reset to 1 on refresh and on a type-tab change, and raised by one on each load-more.
     */
    private int page = 1;

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_account;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("账户余额");
        myTitleBar.setImmersive(true);

        tabLayout.addTab(tabLayout.newTab().setText("入账明细"));
        tabLayout.addTab(tabLayout.newTab().setText("提现记录"));
        // A transparent ripple removes the press highlight from the two top tabs.
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.transparent)));

        //进行tabLayout的点击事件
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 shows the income block and hides the withdrawal list, and position 1
                // does the reverse; only these two tabs are added.
                if (tab.getPosition() == 0) {
                    llIntoAccount.setVisibility(View.VISIBLE);
                    outRecyclerView.setVisibility(View.GONE);
                } else if (tab.getPosition() == 1) {
                    llIntoAccount.setVisibility(View.GONE);
                    outRecyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getThis());
        intoRecyclerView.setLayoutManager(layoutManager);


        accountIntoRecordAdapter = new AccountIntoRecordAdapter(intoRecordBean);
        View view = LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false);
        accountIntoRecordAdapter.setEmptyView(view);
        intoRecyclerView.setAdapter(accountIntoRecordAdapter);


        ClassicsHeader classicsHeader = new ClassicsHeader(getThis());
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);//指定为经典Header
        intoSmart.setRefreshHeader(classicsHeader);

        ClassicsFooter classicsFooter = new ClassicsFooter(getThis());
        intoSmart.setRefreshFooter(classicsFooter);

        // Load-more needs a screen-filling list and an explicit pull.
        intoSmart.setEnableLoadMoreWhenContentNotFull(false);
        intoSmart.setEnableRefresh(true);
        intoSmart.setEnableLoadMore(true);
        intoSmart.setEnableAutoLoadMore(false);

        intoSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                ToastUtils.showLong("加载更多" + page);
                // The footer closes after 2000 ms.
                refreshLayout.finishLoadMore(2000);
            }
        });

        intoSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                ToastUtils.showLong("刷新" + page);
                refreshLayout.finishRefresh(2000);
            }
        });
    }

    @Override
    protected void initData() {
        // The first income request uses the fixed label goods_minute; later income requests use
        // the label of the selected type tab.
        getMvpPresenter().requestReportTabData();
        getMvpPresenter().requestMoneyList("goods_minute");
        getMvpPresenter().requestMoneyUserOut(1, 10, "");


        // The withdrawal list gets its layout manager and adapter here rather than in initView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        outRecyclerView.setLayoutManager(layoutManager);

        accountOutRecordAdapter = new AccountOutRecordAdapter(outRecordBean);
        View view = LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false);
        accountOutRecordAdapter.setEmptyView(view);
        outRecyclerView.setAdapter(accountOutRecordAdapter);
    }

    @OnClick({R2.id.tv_draw_money})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_draw_money) {
            // 提现
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (provider != null) {
                provider.goMyDrawMoneyActivity(this);
            }
        }
    }

    @Override
    public void getReportTab(ReportTabBean.DataBean result) {
        if (result == null) {
            return;
        }
        // With no rows, no type tabs are added and no listener is attached.
        if (result.getRows().size() == 0) {
            return;
        }

        for (int i = 0; i < result.getRows().size(); i++) {
            TabLayout.Tab tab = tabLayoutType.newTab();
            // Each type gets a custom tab view showing its name; a null row leaves that label
            // blank but still adds the tab, so tab positions keep matching row indexes.
            View tabView = LayoutInflater.from(this).inflate(R.layout.tab_style_account, null);
            TextView tvTypeName = tabView.findViewById(R.id.tv_type_name);
            if (result.getRows().get(i) != null) {
                tvTypeName.setText(result.getRows().get(i).getName());
            }
            tab.setCustomView(tabView);
            tabLayoutType.addTab(tab);
            // This selection happens before the listener is attached, so it sends no request; the
            // first income list comes from initData's goods_minute request.
            tabLayoutType.getTabAt(0).select();
        }

        tabLayoutType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                page = 1;
                // The tab position indexes the result's rows, e.g. selecting the third tab
                // requests the label of row 2.
                String label = result.getRows().get(tab.getPosition()).getLabel();
                getMvpPresenter().requestMoneyList(label);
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
    public void getAccountData(AccountBean.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        // The balance is prefixed with ¥, e.g. a balance of 12.5 shows as ¥12.5.
        myEarnNumber.setText("¥" + dataBean.getBalance());
        // The income rows are replaced, not appended.
        intoRecordBean.clear();
        intoRecordBean.addAll(dataBean.getResult().getRows());
        accountIntoRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void getGetMoneyData(OutRecordBean.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        // An empty answer keeps the previous withdrawal rows on screen.
        if (dataBean.getRows().size() > 0) {
            outRecordBean.clear();
            outRecordBean.addAll(dataBean.getRows());
            accountOutRecordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public MyAccountActivity getThis() {
        return this;
    }
}
