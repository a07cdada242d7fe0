/*
 * Lists the logged-in user's courses in pages of ten, with pull-to-refresh and pull-up load-more.
 * initData reads the stored user id and asks the presenter for the page in page. The presenter
 * answers through getMyCourseData, which appends to myCourseList, the list the adapter displays.
 * Refresh resets page to 1 and empties the list, while load-more raises page by one. Tapping a row
 * opens course detail through the home provider. The review button posts the row as a sticky event
 * and then opens the evaluation screen.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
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
import com.valmetec.module_my.adapter.MyCourseAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.MyCourseBean;
import com.valmetec.module_my.presenter.MyCoursePresenter;
import com.valmetec.router.RouterCore.IHomeProvider;
import com.valmetec.router.RouterCore.IMyProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程
 */
@CreatePresenterAnnotation(MyCoursePresenter.class)
public class MyCourseActivity extends BaseMyInfoActivity<MyInfoContract.MyCourseView, MyCoursePresenter> implements MyInfoContract.MyCourseView {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * One-based page number shared by both refresh listeners and initData. It is the only paging
     * state.
     */
    int page = 1;
    int pagesize = 10;
    /**
     * The same list object is handed to the adapter, so adding to or clearing it and then calling
     * notifyDataSetChanged updates the screen.
     */
    private List<MyCourseBean.DataBean> myCourseList = new ArrayList<>();
    private MyCourseAdapter myCourseAdapter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("我的课程");
        myTitleBar.setImmersive(true);
        ClassicsHeader mClassicsHeader = new ClassicsHeader(getThis());
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(mClassicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getThis()));
        // With this off, load-more does not fire when the rows do not fill the screen.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);//数据不满一页时是否触发加载更多事件
        smartRefreshLayout.setEnableRefresh(true);//启用刷新
        smartRefreshLayout.setEnableLoadMore(true);//启用加载
        // Automatic load-more is off, so a new page is fetched only when the user pulls up.
        smartRefreshLayout.setEnableAutoLoadMore(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        myCourseAdapter = new MyCourseAdapter(myCourseList);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(myCourseAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Clearing before the request keeps old rows from mixing with the fresh first
                // page, which getMyCourseData appends.
                myCourseList.clear();//先清空数据再去加载
                myCourseAdapter.notifyDataSetChanged();
                initData();
                // Closes the header after 2000 ms, whether or not the response has arrived by
                // then.
                refreshLayout.finishRefresh(2000);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request and never rolled back. If page 3 comes
                // back empty, page stays 3 and the next pull asks for page 4.
                page += 1;
                initData();
                refreshLayout.finishLoadMore(2000);
            }
        });
        myCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only the review button is handled; child clicks on other views do nothing.
                if (view.getId() == R.id.iv_btn_ping) {
                    //点评
                    MyCourseBean.DataBean item = (MyCourseBean.DataBean) adapter.getData().get(position);
                    IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                    if (iMyProvider != null) {
                        // The item is posted as a sticky event before navigating, so the
                        // evaluation screen can still receive it after it starts. If the provider
                        // is null, nothing is posted.
                        EventBusUtil.sendStickyEvent(new MessageEvent<>("course_detail", item));
                        iMyProvider.gotoMyEvaluationActivity(getThis());
                    }
                }
            }
        });
        myCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                MyCourseBean.DataBean item = (MyCourseBean.DataBean) adapter.getData().get(position);
                int course_id = item.getCourse_id();
                IHomeProvider iHomeProvider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                if (iHomeProvider != null) {
                    // Only the course id travels to the detail screen, not the whole item.
                    iHomeProvider.goToCourseDetailActivity(getThis(), course_id);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Falls back to -1 when no user id is stored, and that value is still sent to the
        // presenter.
        int userId = (int) SPUtil.get(getThis(), SPKey.SP_USER_ID, -1);
        getMvpPresenter().requestCourseList(userId, page, pagesize);
    }

    @Override
    public void getMyCourseData(List<MyCourseBean.DataBean> data) {
        // A null or empty page leaves the list unchanged, although load-more has already advanced
        // page.
        if (data == null || data.size() == 0) {
            return;
        }
        myCourseList.addAll(data);
        myCourseAdapter.notifyDataSetChanged();
    }

    @Override
    public MyCourseActivity getThis() {
        return this;
    }
}
