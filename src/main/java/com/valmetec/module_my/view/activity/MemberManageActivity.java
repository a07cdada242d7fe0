/*
 * Lists meeting sign-ups page by page. initData reads the saved device id and asks the presenter
 * for one page using the current page, sort, order, limit, filter and op. The presenter answers
 * through memberZhuList, which appends the rows to memberList, the same list the adapter was built
 * on. Pull-to-refresh resets to page 1 and clears the list before asking again. Load-more moves to
 * the next page and adds its rows to those already shown.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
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
import com.valmetec.module_my.adapter.MemberZhuListAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.MemberZhuListBean;
import com.valmetec.module_my.presenter.MemberManagePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议报名管理
 */
@CreatePresenterAnnotation(MemberManagePresenter.class)
public class MemberManageActivity extends BaseMyInfoActivity<MyInfoContract.MemberManageView, MemberManagePresenter> implements MyInfoContract.MemberManageView {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private MemberZhuListAdapter memberListAdapter;
    /**
     * Starts at 1; refresh sets it back to 1, and each load-more adds 1.
     */
    private int page = 1;
    /**
     * Page size, sent with every request.
     */
    private int limit = 10;
    /**
     * Default ordering is newest created first; filter and op are sent empty.
     */
    private String sort = "created_at";
    private String order = "desc";
    private String filter = "";
    private String op = "";

    /**
     * Shared with the adapter by reference, so the list on screen changes by adding to or clearing
     * this list and then notifying the adapter.
     */
    private List<MemberZhuListBean.DataBean.ListBean> memberList = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_member_zhu;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("活动管理");
        myTitleBar.setImmersive(true);

        ClassicsHeader classicsHeader = new ClassicsHeader(getThis());
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);//指定为经典Header
        smartRefreshLayout.setRefreshHeader(classicsHeader);

        ClassicsFooter classicsFooter = new ClassicsFooter(getThis());
        smartRefreshLayout.setRefreshFooter(classicsFooter);

        // Load-more is offered only once the list fills the screen, and only on an explicit pull,
        // not automatically at the bottom.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getThis());
        recyclerView.setLayoutManager(layoutManager);

        memberListAdapter = new MemberZhuListAdapter(memberList);
        View view = LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false);
        // While the list is empty, the adapter shows the inflated empty-status layout.
        memberListAdapter.setEmptyView(view);
        recyclerView.setAdapter(memberListAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Clearing before the request keeps page 1 from being appended after the old rows.
                memberList.clear();
                memberListAdapter.notifyDataSetChanged();
                initData();
                // The spinner closes after 2000 ms, whether or not the response has arrived.
                refreshLayout.finishRefresh(2000);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page's rows are appended by memberZhuList; if that page comes back
                // empty, nothing is added but page stays raised.
                page++;
                initData();
                refreshLayout.finishLoadMore(2000);
            }
        });
    }

    @Override
    protected void initData() {
        String deviceId = (String) SPUtil.get(this, SPKey.SP_DEVICES_ID, "");
        getMvpPresenter().requestMemberZhuList(deviceId, sort, order, page, limit, filter, op);
    }



    @Override
    public void memberZhuList(MemberZhuListBean.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        List<MemberZhuListBean.DataBean.ListBean> dataBeanList = dataBean.getList();
        // An empty page returns early, leaving the list and adapter as they are.
        if (dataBeanList.size() == 0) {
            return;
        }
        memberList.addAll(dataBean.getList());
        memberListAdapter.notifyDataSetChanged();
    }

    @Override
    public MemberManageActivity getThis() {
        return this;
    }

}
