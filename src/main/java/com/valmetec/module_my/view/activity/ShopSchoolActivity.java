/*
 * Lists business school articles under category tabs, with a banner above them. initData asks the
 * presenter for banners and categories. The category callback builds the tabs, selects the first
 * category's id, and requests page 1. Tab changes and pull-to-refresh reset page to 1, empty the
 * list, and request again, while pulling up increments page. Each list callback appends rows to
 * schoolDataList, which the adapter displays. Tapping a row looks up a provider through ARouter
 * and opens a detail screen with the row's channel and content ids.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetec.common.adapter.CustomDefaultViewHolder;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.adapter.SchoolListDataAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.SchoolListBean;
import com.valmetec.module_my.module.SchoolTypeBean;
import com.valmetec.module_my.presenter.ShopSchoolPresenter;
import com.valmetec.router.RouterCore.IMyProvider;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(ShopSchoolPresenter.class)
public class ShopSchoolActivity extends BaseMyInfoActivity<MyInfoContract.ShopSchoolView, ShopSchoolPresenter>
        implements MyInfoContract.ShopSchoolView {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.banner)
    Banner banner;
    @BindView(R2.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * One-based page index; tab switches and refresh reset it to 1, and load-more increments it.
     */
    private int page = 1;
    private SchoolListDataAdapter schoolListDataAdapter;
    /**
     * The same list instance is handed to the adapter, so clearing or appending here followed by
     * notifyDataSetChanged changes what is shown.
     */
    private List<SchoolListBean.DataBean.RowsBean> schoolDataList = new ArrayList<>();
    /**
     * Stays 0 until categories arrive, so a refresh pulled before then requests category 0.
     */
    private int schoolId = 0;

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_school;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("商学院");
        myTitleBar.setImmersive(true);

        schoolListDataAdapter = new SchoolListDataAdapter(schoolDataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(schoolListDataAdapter);

        schoolListDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's data at the tapped position.
                SchoolListBean.DataBean.RowsBean rowsBean = (SchoolListBean.DataBean.RowsBean) adapter.getData().get(position);
                // A provider path lookup returns the registered provider instance, or null if none
                // is registered, in which case the tap does nothing.
                IMyProvider schoolDetailProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                if (schoolDetailProvider != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("channel_id", rowsBean.getChannel_id());
                    bundle.putInt("content_id", rowsBean.getId());
                    schoolDetailProvider.goSchoolDetailActivity(getThis(), bundle);
                }
            }
        });

        /*适配头部样式*/
        ClassicsHeader header = new ClassicsHeader(getThis());
        header.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(header);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getThis()));
        // Loading more is only offered when the list overflows the screen, and never starts on its
        // own, so the user must pull up.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                schoolDataList.clear();
                schoolListDataAdapter.notifyDataSetChanged();
                getMvpPresenter().shopSchoolList(schoolId, page);
                // The spinner stops after 2000 ms whatever the timing of the response.
                refreshLayout.finishRefresh(2000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request, so after page 1 the next pull asks for
                // page 2.
                page++;
                getMvpPresenter().shopSchoolList(schoolId, page);
                refreshLayout.finishLoadMore(2000);
            }
        });
    }

    @Override
    protected void initData() {
        getMvpPresenter().requestBanner();
        getMvpPresenter().shopSchoolType();
    }

    @Override
    public void refreshBannerData(List<BannerBean.DataBean> result) {
        // A null or empty banner list leaves the banner untouched.
        if (result != null && result.size() != 0) {
            final List<String> bannerImageList = new ArrayList<>();
            for (int i = 0; i < result.size(); i++) {
                String imgUrl = result.get(i).getImage();
                bannerImageList.add(imgUrl);
            }
            // Autoplay is off, and the pages are the image URLs in server order.
            banner.setAutoPlay(false)
                    .setBannerStyle(0)
                    .setBannerAnimation(Transformer.Default)
                    .setIndicatorGravity(6)
                    .setPages(bannerImageList, new CustomDefaultViewHolder())
                    .start();
        }
    }

    @Override
    public void refreshSchoolType(List<SchoolTypeBean.DataBean> result) {
        // A null or empty result adds no tabs and never requests a list.
        if (result != null && result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                // Tabs are added in result order, so a tab's position indexes result in the
                // listener below.
                tabLayout.addTab(tabLayout.newTab().setText(result.get(i).getName()));
            }
            // The first category is loaded directly, since no listener exists yet when TabLayout
            // selects the first added tab.
            schoolId = result.get(0).getId();
            getMvpPresenter().shopSchoolList(schoolId, page);

            // The listener is added after the tabs, so the automatic selection of the first tab
            // does not fire onTabSelected and repeat the request just made. Reselecting a tab does
            // nothing.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int position = tab.getPosition();
                    page = 1;
                    schoolDataList.clear();
                    schoolListDataAdapter.notifyDataSetChanged();
                    // result is kept by the listener, and position maps the tab back to its
                    // category.
                    SchoolTypeBean.DataBean dataBean = result.get(position);
                    schoolId = dataBean.getId();
                    getMvpPresenter().shopSchoolList(schoolId, page);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    @Override
    public void refreshSchoolList(SchoolListBean.DataBean result) {
        // Rows are appended to what is already there; a page asked for before a refresh or a tab
        // switch never arrives, as the presenter drops it.
        schoolDataList.addAll(result.getRows());
        // Redraws the whole list after each appended page.
        schoolListDataAdapter.notifyDataSetChanged();
    }

    @Override
    public ShopSchoolActivity getThis() {
        return this;
    }
}
