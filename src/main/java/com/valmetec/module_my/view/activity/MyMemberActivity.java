/*
 * Shows the user's conference orders in a paged list that can be filtered by a row of status tabs
 * and, when the last status tab is chosen, by a second row of all, offline and online tabs. Each
 * request goes through the presenter's requestMyMember with the device id from shared preferences,
 * a sort field and order, the page, the page size, a status index and a line index. Results come
 * back through getMyMemberList, which appends rows. State shared between handlers is page,
 * myMemberList, linePosition and the intent extra "member_position". Every filter change, refresh
 * and cancel sets page to 1 and clears the list before asking again, while load-more only advances
 * page. Tapping an online row submits a check-in code and then opens the live video screen.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.welberix.android.baseUtils.utils.DateUtil;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseResponse;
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
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.MyMemberBean;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.adapter.MyMemberAdapter;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.presenter.MyMemberPresenter;
import com.valmetec.router.RouterCore.IHomeProvider;
import com.valmetec.router.RouterCore.IMemberProvider;
import com.valmetec.router.RouterCore.IMyProvider;
import com.zhengsr.tablib.view.adapter.TabFlowAdapter;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * getMvpPresenter() is used as a MyMemberPresenter throughout, and getMyMemberList and
 * getMyMemberCancel below are this activity's side of the MyMemberView contract.
 */
@CreatePresenterAnnotation(MyMemberPresenter.class)
public class MyMemberActivity extends BaseMyInfoActivity<MyInfoContract.MyMemberView, MyMemberPresenter>implements MyInfoContract.MyMemberView {

    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R2.id.my_title_bar)
    TitleBar myTitleBar;

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R2.id.tab_flow_layout)
    TabFlowLayout tabFlowLayout;

    @BindView(R2.id.tab_layout)
    TabLayout tabLayout;

    /**
     * The page number starts at 1 and is raised by one on each load-more. The filter tabs,
     * pull-to-refresh and a completed cancel all put it back to 1.
     */
    int page = 1;
    /**
     * Rows asked for per request.
     */
    int pagesize = 10;

    private MyMemberAdapter myMemberAdapter;
    /**
     * The adapter is built on this list, and each change to it here is followed by
     * notifyDataSetChanged so that the rows on screen follow it.
     */
    private List<MyMemberBean.DataBean.ListBean> myMemberList = new ArrayList<>();

    /**
     * Holds four status labels. Index 3 is the last one, and choosing it is what shows the line
     * tabs.
     */
    private ArrayList<String> tab_title_list = new ArrayList<>();
    /**
     * Index of the selected line tab, in the order the tabs are added: 0 all, 1 offline, 2 online.
     * It is sent as the last argument of requestMyMember.
     */
    private int linePosition = 0;


    @Override
    public int setLayoutId() {
        return R.layout.activity_my_member;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyMemberActivity.this.finish();
            }
        });
        myTitleBar.setTitle("我的会务");
        myTitleBar.setImmersive(true);

        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);

        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Load-more cannot start while the rows do not fill the screen. It also does not fire on
        // its own at the end of the list, so the user has to pull.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);

        //初始化RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        myMemberAdapter = new MyMemberAdapter(myMemberList);
        //空数据视图
        LayoutInflater mInflater = LayoutInflater.from(this);
        // The view is inflated with no parent. The adapter shows it in place of rows whenever
        // myMemberList is empty.
        View emptyView = mInflater.inflate(R.layout.status_view_empty, null, false);
        myMemberAdapter.setEmptyView(emptyView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(myMemberAdapter);

        tab_title_list.add("全部");
        tab_title_list.add("待付款");
        tab_title_list.add("待参加");
        tab_title_list.add("会务类型");
        // Tells the flow layout which child view in each tab_member_title item holds the label
        // text.
        tabFlowLayout.setTextId(R.id.item_text);
        //会务状态TAB
        tabFlowLayout.setAdapter(new TabFlowAdapter<String>(R.layout.tab_member_title,tab_title_list) {
            @Override
            public void bindView(View view, String data, int position) {
                setText(view,R.id.item_text,data);
            }

            @Override
            public void onItemClick(View view, String item, int position) {
                super.onItemClick(view, item, position);
                String devicesId = (String) SPUtil.get(getThis(), SPKey.SP_DEVICES_ID, "");
                // Kept in the extra so refresh and load-more (initData) ask for this tab too.
                getIntent().putExtra("member_position", position);
                // The page and the list are reset before the request, so that the first page of
                // the new filter is appended to an empty list.
                page = 1;
                myMemberList.clear();
                myMemberAdapter.notifyDataSetChanged();
                // With four labels, only position 3 matches size minus one. That tab asks for
                // status 0 together with the current line tab, so it lists every status split by
                // line.
                if (position == tab_title_list.size()-1){
                    tabLayout.setVisibility(View.VISIBLE);
                    getMvpPresenter().requestMyMember(devicesId, "created_at", "desc", page, pagesize,0,linePosition);
                }else{
                    tabLayout.setVisibility(View.GONE);
                    // Leaving the last tab hides the line tabs and zeroes linePosition. Without
                    // this, a later refresh through initData would still send an old line filter
                    // that the user can no longer see.
                    linePosition = 0;
                    getMvpPresenter().requestMyMember(devicesId, "created_at", "desc", page, pagesize,position,linePosition);
                }

            }

            @Override
            public void onItemSelectState(View view, boolean selected) {
                super.onItemSelectState(view, selected);
                //选中颜色改变
                if (selected){
                    // Keeps the selected label dark and all others light. The flow adapter calls
                    // this for each tab whose selection state changes.
                    setTextColor(view, R.id.item_text, getResources().getColor(R.color.text_dark_color));
                }else{
                    setTextColor(view, R.id.item_text, getResources().getColor(R.color.text_light_color));
                }
            }
        });

        //刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                myMemberList.clear();
                myMemberAdapter.notifyDataSetChanged();
                // initData reads the status from the intent extra, so a refresh keeps the status
                // tab that was last tapped.
                initData();

                // The spinner closes after a 2000 ms delay, whether or not the response has
                // arrived by then.
                refreshlayout.finishRefresh(2000);
            }
        });
        //加载更多
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // If the current page is 1, one pull asks for page 2 with the same filters. A null
                // reply then only shows the "no more" toast.
                page++;
                initData();
                refreshlayout.finishLoadMore(2000);

            }
        });


        TabLayout.Tab qib_tab = tabLayout.newTab().setText("全部会务");
        TextView tev = new TextView(getApplicationContext());
        // applyDimension with COMPLEX_UNIT_PX returns 14 unchanged, so the label ends up at 14 sp.
        tev.setTextSize(TypedValue.COMPLEX_UNIT_SP,TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
        tev.setTextColor(getResources().getColor(R.color.icon_red_color));
        tev.setText(qib_tab.getText());
        qib_tab.setCustomView(tev);
        // Passing true selects the first tab as it is added. The selection listener is only
        // attached afterwards, so this selection does not send a request.
        tabLayout.addTab(qib_tab,true);
        tabLayout.addTab(tabLayout.newTab().setText("线下会务"));
        tabLayout.addTab(tabLayout.newTab().setText("线上会务"));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                linePosition = tab.getPosition();

                // Each selection builds a fresh red label for its tab, and onTabUnselected removes
                // it again. As a result, only the selected tab shows the red custom view.
                TextView textView = new TextView(getApplicationContext());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
                textView.setTextColor(getResources().getColor(R.color.icon_red_color));
                textView.setText(tab.getText());
                tab.setCustomView(textView);
                page = 1;
                myMemberList.clear();
                myMemberAdapter.notifyDataSetChanged();
                String devicesId = (String) SPUtil.get(getThis(), SPKey.SP_DEVICES_ID, "");
                // Line tabs request status 0 with "desc" ordering, like the last flow tab.
                getMvpPresenter().requestMyMember(devicesId, "created_at", "desc", page, pagesize,0,tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clearing the custom view lets the tab fall back to its plain text from setText.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    @Override
    protected void initData() {
        //拿上层传递过来的position，显示标签
        int intExtra = getIntent().getIntExtra("member_position",0);
        // The flow tabs are highlighted to match the status being requested. When the extra is
        // missing, both fall back to position 0, "全部".
        tabFlowLayout.setDefaultPosition(intExtra);

        String devicesId = (String) SPUtil.get(getThis(), SPKey.SP_DEVICES_ID, "");
        // The status argument comes from the intent extra, which the flow tabs keep up to date,
        // so a refresh or load-more asks for the status tab last tapped.
        getMvpPresenter().requestMyMember(devicesId, "created_at", "desc", page, pagesize,intExtra,linePosition);

        //RecyclerView item点击事件 会务跳转
        myMemberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<MyMemberBean.DataBean.ListBean> data = adapter.getData();
                // An empty adapter has no row to read, so the tap is ignored.
                if (data.size() == 0){
                    return;
                }
                MyMemberBean.DataBean.ListBean listBean = (MyMemberBean.DataBean.ListBean) adapter.getData().get(position);
                if (listBean != null){
                    // Only rows with is_offline 2, charge_off_status 0 and order_state 12 react to
                    // a tap. Taps on any other row do nothing.
                    if (data.get(position).getIs_offline() == 2&&data.get(position).getCharge_off_status() == 0 &&data.get(position).getOrder_state() == 12){
                        //判断直播是否已结束
                        String nowTime = DateUtil.getTodayDate("yyyy-MM-dd HH:mm:ss");
                        // When MyMemberAdapter.isDateOneBigger returns true for the current time
                        // against the row's end_time, a toast is shown and no dialog opens.
                        boolean liveEnded = MyMemberAdapter.isDateOneBigger(nowTime, data.get(position).getEnd_time());
                        if (liveEnded){
                            ToastUtils.showShort("直播已结束");
                            return;
                        }
                        if (listBean.getOrder_state() == 11){
                            ToastUtils.showShort("该会务订单已取消");
                            return;
                        }
                        // Nothing is sent until the user confirms in the dialog.
                        DialogUtil.getInstance().showContentDialog(getThis(), R.layout.dialog_go_hexiao, new DialogUtil.ConfirmListener() {
                            @Override
                            public void getConfirm(View view) {
                                //点击课程 跳转直播间
                                String devicesId = (String) SPUtil.get(getThis(), SPKey.SP_DEVICES_ID, "");
                                // Submits the row's buyer id and charge-off code with the value 2
                                // and the device id. The call runs on the io scheduler, and its
                                // results are delivered on the Android main thread so that toasts
                                // and navigation run on the UI thread.
                                BaseModule.createrRetrofit()
                                        .requestCodeSubmit1(listBean.getBuyer_id(),listBean.getCharge_off_code(),2,devicesId)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<BaseResponse<List<BaseBean.DataBean>>>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {

                                            }

                                            @Override
                                            public void onNext(BaseResponse<List<BaseBean.DataBean>> listBaseResponse) {
                                                // Any code other than 1 shows the server's message
                                                // and stops, so the live screen does not open.
                                                if (listBaseResponse.getCode() != 1) {
                                                    ToastUtils.showShort(listBaseResponse.getMsg());
                                                    return;
                                                }
                                                //线上直播参会成功,跳转直播间
                                                IHomeProvider iHomeProvider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                                                if (iHomeProvider != null) {
                                                    Log.e("1111111111111111111", "onNext: "+data.get(position).getLive_streaming_url() );
                                                    iHomeProvider.goHomeVideoActivity(getThis(),data.get(position).getLive_streaming_url());
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // A network or parsing failure only shows the
                                                // throwable's message, and the list is left as it
                                                // is.
                                                ToastUtils.showShort(e.getMessage());
                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });
                            }
                        });
                    }
                }
            }
        });

        //RecyclerView ItemChild点击事件  包含 我的门票  申请报销 删除会务
        myMemberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Each child view id leads to its own action, and child clicks on other views do
                // nothing.
                MyMemberBean.DataBean.ListBean listBean = (MyMemberBean.DataBean.ListBean)adapter.getData().get(position);
                if (view.getId() == R.id.look_my_ticket){
                    //  我的门票
                    IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                    if (iMyProvider != null) {
                        // The row is posted as a sticky event under "member_ticket" before the
                        // ticket screen opens. This way a subscriber that registers later still
                        // receives it.
                        EventBusUtil.sendStickyEvent(new MessageEvent<>("member_ticket",listBean));
                        iMyProvider.goMyTicketActivity(getThis());
                    }

                } else if (view.getId() == R.id.look_my_pay){
                    //申请报销
                    int id = listBean.getId();

                    IMemberProvider iMemberProvider = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
                    if (iMemberProvider != null) {
                        // The report screen gets the row as a sticky "member_order_my" event and
                        // its id as an argument.
                        EventBusUtil.sendStickyEvent(new MessageEvent<>("member_order_my",listBean));
                        iMemberProvider.goMemberReportActivity(getThis(),id);
                    }

                }else if (view.getId() == R.id.member_cancel){
                    //删除会务
                    DialogUtil.getInstance().showCancleManberDialog(getThis(), R.layout.dialog_cancle_menber, new DialogUtil.ConfirmListener() {
                        @Override
                        public void getConfirm(View view) {
                            String devicesId = (String) SPUtil.get(getThis(), SPKey.SP_DEVICES_ID, "");
                            // The list is reloaded once the cancel request answers, through
                            // getMyMemberCancel.
                            getMvpPresenter().requestMyMemberCancel(devicesId,listBean.getId());

                        }
                    });
                }

            }
        });


    }

    @Override
    public void getMyMemberList(MyMemberBean.DataBean dataBean) {
        // A null result leaves the list unchanged and only tells the user there is nothing more.
        if (dataBean == null){
            ToastUtils.showLong("没有更多了 ");
            return;
        }
        // Rows are appended, never replaced. Callers that start again at page 1 clear myMemberList
        // first, so pages do not repeat.
        myMemberList.addAll(dataBean.getList());
        myMemberAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMyMemberCancel(List<BaseBean> baseBean) {
        // After a cancel, the list is rebuilt from page 1 with the current status from the intent
        // extra and the current line tab.
        page = 1;
        myMemberList.clear();
        myMemberAdapter.notifyDataSetChanged();
        initData();
    }






    @Override
    public MyMemberActivity getThis() {
        return this;
    }
}
