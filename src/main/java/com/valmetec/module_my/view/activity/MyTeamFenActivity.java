/*
 * Shows a team's members as a paged list, with tabs for groups and counts of direct invites and of
 * all team members. Group names arrive through getTeamGroupData and become tabs. Selecting a tab
 * stores its group id, resets the page to 1, clears the list and requests that group.
 * Pull-to-refresh reloads page 1 of the current group, and load-more asks for the next page. Every
 * reply is appended to fenList, which the adapter reads directly, and the adapter is then
 * notified. groupId, page and limit are the shared state behind every request, and initData makes
 * the first request with group 1 and page 1.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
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
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.adapter.TeamFenAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.TeamFenBean;
import com.valmetec.module_my.module.TeamGroupBean;
import com.valmetec.module_my.presenter.MyTeamFenPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 *  团队粉丝
 */
@CreatePresenterAnnotation(MyTeamFenPresenter.class)
public class MyTeamFenActivity extends BaseMyInfoActivity<MyInfoContract.TeamFenView, MyTeamFenPresenter>
    implements MyInfoContract.TeamFenView {

  @BindView(R2.id.myTitleBar)
  TitleBar myTitleBar;
  @BindView(R2.id.tab_layout)
  TabLayout tabLayout;
  @BindView(R2.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R2.id.smartRefreshLayout)
  SmartRefreshLayout smartRefreshLayout;
  @BindView(R2.id.tv_total_invite)
  TextView tvTotalInvite;
  @BindView(R2.id.tv_team_invite)
  TextView tvTeamInvite;

  private TeamFenAdapter teamFenAdapter;

  /**
   * Starts at 1 and only grows on load-more; a refresh or a tab change puts it back to 1.
   */
  private int page=1;
  private int limit=10;
  /**
   * The adapter is built over this same list object, so the list is changed in place with clear
   * and addAll and is never reassigned; a new list would not reach the adapter.
   */
  private List<TeamFenBean.DataBeanX.DataBean.RowsBean> fenList =new ArrayList<>();
  /**
   * The group used by initData's first request, before any tab has been selected.
   */
  private int groupId=1; //首先默认1
  private int userId;

  @Override public int setLayoutId() {
    return R.layout.activity_my_team;
  }

  @Override protected void initView(Bundle savedInstanceState) {
    myTitleBar.setLeftClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    myTitleBar.setTitle("团队粉丝");
    myTitleBar.setImmersive(true);
    //请求分组列表
    getMvpPresenter().requestTeamGroup();

    UserInfoBean.DataBean userBean = (UserInfoBean.DataBean) SPUtil.readObject(this, SPKey.SP_PERSONAL_INFO);
    if (userBean!=null){
      // Without cached personal info, userId stays 0, and 0 is what the adapter receives.
      userId = userBean.getId();

    }
    LinearLayoutManager layoutManager = new LinearLayoutManager(getThis());
    teamFenAdapter = new TeamFenAdapter(fenList);
    recyclerView.setLayoutManager(layoutManager);

    // The adapter shows this view while fenList is empty, for example after a clear and before the
    // reply arrives.
    View inflate = LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false);
    teamFenAdapter.setEmptyView(inflate);
    teamFenAdapter.setId(userId);

    recyclerView.setAdapter(teamFenAdapter);
    teamFenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //邀请
        if (view.getId()==R.id.tv_btn_invite){
          TeamFenBean.DataBeanX.DataBean.RowsBean rowsBean = (TeamFenBean.DataBeanX.DataBean.RowsBean) adapter.getData().get(position);
        }
      }
    });
    //下拉刷新加载
    ClassicsHeader classicsHeader=new ClassicsHeader(getThis());
    //改变头部刷新控件spinner显示的状态 ,默认是跟随内容平移
    classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
    smartRefreshLayout.setRefreshHeader(classicsHeader);
    smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getThis()));
    // Load-more stays off while the list does not fill the screen, so a short first page does not
    // trigger a request for page 2.
    smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);

    //启用 下拉刷新  false 禁用
    smartRefreshLayout.setEnableRefresh(true);
    //启用 加载更多  false 禁用
    smartRefreshLayout.setEnableLoadMore(true);
    //启用 自动加载更多  false 禁用
    smartRefreshLayout.setEnableAutoLoadMore(false);
    smartRefreshLayout
        .setOnRefreshListener(new OnRefreshListener() {
          @Override
          public void onRefresh(RefreshLayout refreshLayout) {
            // Example: after pages 1 and 2 (20 rows with limit 10), a refresh sets page to 1 and
            // empties the list, so the reply replaces those rows instead of duplicating them.
            page = 1;//必须重置
            fenList.clear();//必须清空之前的数据
            teamFenAdapter.notifyDataSetChanged();
            Log.i("onTabSelected", "onTabSelected: "+groupId);
            getMvpPresenter().requestTeamFenData(groupId,page,limit);
            // The refresh indicator closes after 2000 ms whether or not the reply has come; the
            // list itself updates in getTeamFenData.
            refreshLayout.finishRefresh(2000);
          }
        });

    smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is incremented before the request, so the first load-more after initData asks
        // for page 2, and its rows are appended after those already shown.
        page = page + 1;
        Log.i("onTabSelected", "onTabSelected: "+groupId);
        getMvpPresenter().requestTeamFenData(groupId,page,limit);
        refreshLayout.finishLoadMore(2000);
      }
    });
  }

  @Override protected void initData() {
    getMvpPresenter().requestTeamFenData(groupId,page,limit);
  }

  @Override public void getTeamGroupData(List<TeamGroupBean.DataBean> result) {
    if (result==null)return;
    // Tabs are appended in result order, so a tab's position is also the index of its group in
    // result, and onTabSelected relies on that.
    for (int i = 0; i < result.size(); i++) {
      TabLayout.Tab tab = tabLayout.newTab()
          .setText(result.get(i).getName());
      tabLayout.addTab(tab);
    }
    TabLayout.Tab tabAt = tabLayout.getTabAt(0);
    // The listener is added after the tabs. TabLayout selects the first tab added to a layout with
    // no tabs, so that selection sends no request, and the first list comes from initData's group
    // 1.
    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        //切换设置选中
        TextView textView = new TextView(getApplicationContext());
        // applyDimension with COMPLEX_UNIT_PX returns its value unchanged, so the selected tab's
        // text is 14 sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
        textView.setTextColor(getResources().getColor(R.color.icon_red_color));
        textView.setText(tab.getText());
        // The selected tab gets a red custom text view, and onTabUnselected removes it to return
        // the tab to its default look.
        tab.setCustomView(textView);
        // Clearing the list and resetting the page before the request make the new group's reply
        // start a fresh list instead of being appended to the old group's rows.
        fenList.clear();
        teamFenAdapter.notifyDataSetChanged();
        page=1;
        Log.i("onTabSelected", "onTabSelected: "+result.get(tab.getPosition()).getId());
        groupId = result.get(tab.getPosition()).getId();
        getMvpPresenter().requestTeamFenData(groupId,page,limit);
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        //切换设置不选中
        tab.setCustomView(null);
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });


  }

  @Override public void getTeamFenData(TeamFenBean.DataBeanX data) {
    if (data==null)return;
    // "\r\n" puts each count on its own line under its label.
    tvTotalInvite.setText("直接邀请人数"+"\r\n"+data.getInvite_total()+"人");
    tvTeamInvite.setText("团队全部成员"+"\r\n"+data.getTotal()+"人");

    //首先添加到集合
    fenList.addAll(data.getData().getRows());
    //然后刷新适配器
    teamFenAdapter.notifyDataSetChanged();
  }





  /**
   * Returns this activity with its own type; it serves as the context for the layout manager and
   * the refresh header and footer.
   */
  @Override
  public MyTeamFenActivity getThis() {
    return this;
  }
}
