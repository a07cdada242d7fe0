/*
 * Shows the signed-in user's goods orders as a paged list, filtered by a my-orders/team-orders
 * toggle and a four-tab filter. initView sets up the tabs, the refresh layout and the adapter.
 * Each tab change, toggle click, refresh or load-more first sets the shared fields page,
 * orderType, orderStatus and isSettlement, then calls initData, which builds one request from
 * whatever those fields hold. Replies are appended to myOrderList, the same list the adapter
 * renders, so a new query must clear it and reset page to 1 first. Subscriptions are kept in
 * orderRequests, which is cleared on every page-1 request and disposed in onDestroy.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.adapter.OrderInfoAdapter;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.module.MyOrderBean;
import com.zhengsr.tablib.view.adapter.TabFlowAdapter;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单数据
 */
public class MyOrderInfoActivity extends BaseActivity {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.my_order)
    RoundTextView myOrder;
    @BindView(R2.id.team_order)
    RoundTextView teamOrder;
    @BindView(R2.id.tabFlowLayout)
    TabFlowLayout tabFlowLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Tab labels in display order; getTabLayoutType maps their positions 0 to 3 to filter values,
     * so reordering them changes which filter each tab sends.
     */
    private ArrayList<String> tab_title_list = new ArrayList<>();
    //    orderStatus 订单状态（空为全部）
    private String orderStatus = "";
    /**
     * Page number, starting at 1, sent with each request; filter changes and refresh reset it to
     * 1, and load-more increments it before requesting.
     */
    private int page = 1;
    /**
     * Number of orders asked for per page.
     */
    private int pagesize = 10;
    //    orderType我的订单：1；团队订单：4
    private String orderType = "1";

    /**
     * The adapter is built on myOrderList itself, so adding to or clearing that list followed by
     * notifyDataSetChanged is how the screen changes.
     */
    private OrderInfoAdapter orderInfoAdapter;
    private List<MyOrderBean.DataBean.ListBean> myOrderList = new ArrayList<>();

    //结算方式 -1:不传，0:未结算，1:已结算
    private int isSettlement = -1;
    // The requests still in flight; a request for page 1 starts over and drops them.
    private CompositeDisposable orderRequests = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the choice is already in place when the base activity's
        // creation runs; this layout supplies its own TitleBar.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_order_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // My orders starts selected, matching orderType's initial value of 1.
        myOrder.setSelected(true);
        teamOrder.setSelected(false);
        //返回按钮
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //设置标题
        myTitleBar.setTitle("订单数据");
        myTitleBar.setImmersive(true);

        //tab导航
        tab_title_list.add("全部");
        tab_title_list.add("未结算");
        tab_title_list.add("已结算");
        tab_title_list.add("已退款");
        // Tells the tab layout which child of each tab item holds the label text.
        tabFlowLayout.setTextId(R.id.item_text);
        tabFlowLayout.setAdapter(new TabFlowAdapter<String>(R.layout.tab_member_title, tab_title_list) {
            @Override
            public void bindView(View view, String s, int position) {
                setText(view, R.id.item_text, s);
            }

            @Override
            public void onItemClick(View view, String s, int position) {
                super.onItemClick(view, s, position);
                // Sets the filter for the tapped tab, then empties the list and reloads page 1 so
                // orders from the previous filter do not stay mixed in.
                getTabLayoutType(position);
                page = 1;
                myOrderList.clear();
                orderInfoAdapter.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onItemSelectState(View view, boolean select) {
                super.onItemSelectState(view, select);
                // The selected tab gets the dark text color and every other tab the light one.
                if (select) {
                    setTextColor(view, R.id.item_text, getResources().getColor(R.color.text_dark_color));
                } else {
                    setTextColor(view, R.id.item_text, getResources().getColor(R.color.text_light_color));
                }
            }
        });


        //刷新设置
        ClassicsHeader mClassicsHeader = new ClassicsHeader(this);
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(mClassicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // With load-more off while the content is shorter than the screen and auto load-more off
        // below, each further page needs an explicit pull-up.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);   //是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(true);  //是否启用上拉加载功能
        smartRefreshLayout.setEnableAutoLoadMore(false);//是否在滚动到底部时自动加载更多

        //recyclerView布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        orderInfoAdapter = new OrderInfoAdapter(myOrderList);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Inflated without a parent; the adapter shows it while myOrderList is empty, for example
        // when a filter matches no orders.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false);
        orderInfoAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(orderInfoAdapter);
        //下拉刷新操作
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarts the query from page 1 with an empty list; the refresh indicator closes
                // after a fixed 2000 ms, not when the reply arrives.
                page = 1;
                myOrderList.clear();
                orderInfoAdapter.notifyDataSetChanged();
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override   //上拉加载
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Page is raised before the request so the next page is asked for and appended;
                // starting from page 1, the first pull asks for page 2 and can bring the list to
                // 20 orders.
                page++;
                initData();
                refreshlayout.finishLoadMore(2000);
            }
        });
    }

    @Override
    protected void initData() {
        // Also called by every tab, toggle, refresh and load-more handler; it requests with the
        // field values current at that moment.
        requestOrderInfoData();
    }

    //请求订单数据
    private void requestOrderInfoData() {
        // User id from shared preferences, or -1 when none is stored.
        int userId = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
        // A page-1 request starts a new query, so replies still pending from the old one are
        // disposed and cannot append stale orders to the freshly cleared list.
        if (page == 1) {
            orderRequests.clear();
        }
        // -1 means no settlement filter: that case uses the overload without the settlement
        // argument, while 0 or 1 is passed through.
        if (isSettlement != -1) {
            BaseModule.createrRetrofit().requestGoodsOrder(userId,
                    orderStatus, page, pagesize, orderType, isSettlement)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<MyOrderBean.DataBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registering each subscription lets a later page-1 request or
                            // onDestroy dispose it.
                            orderRequests.add(d);
                        }

                        @Override
                        public void onNext(BaseResponse<MyOrderBean.DataBean> myOrderBeanBaseResponse) {
                            // Appends this page after the orders already shown; handlers that
                            // start a new query clear the list beforehand.
                            myOrderList.addAll(myOrderBeanBaseResponse.getData().getList());
                            orderInfoAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request only shows the error message; the list keeps what
                            // it already had.
                            ToastUtils.showShort(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // Same handling as the branch above, but the request carries no settlement argument.
            BaseModule.createrRetrofit().requestGoodsOrder(userId,
                    orderStatus, page, pagesize, orderType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<MyOrderBean.DataBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            orderRequests.add(d);
                        }

                        @Override
                        public void onNext(BaseResponse<MyOrderBean.DataBean> myOrderBeanBaseResponse) {
                            myOrderList.addAll(myOrderBeanBaseResponse.getData().getList());
                            orderInfoAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showShort(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Position 0 clears both filters, 1 and 2 set isSettlement to 0 and 1 with no status, and 3
     * sends orderStatus "60" with no settlement filter; any other position leaves both fields as
     * they were.
     */
    private void getTabLayoutType(int position) {
        if (position == 0) {
            orderStatus = "";
            isSettlement = -1;
        } else if (position == 1) {
            orderStatus = "";
            isSettlement = 0;
        } else if (position == 2) {
            orderStatus = "";
            isSettlement = 1;
        } else if (position == 3) {
            orderStatus = "60";
            isSettlement = -1;
        }
    }


    /**
     * Bound to both toggle buttons; the clicked one becomes selected, orderType changes, and the
     * query restarts, even when the clicked button was already selected.
     */
    @OnClick({R2.id.my_order, R2.id.team_order})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.my_order) {//我的订单
            myOrder.setSelected(true);
            teamOrder.setSelected(false);
            //orderType我的订单：1；团队订单：4
            orderType = "1";
            // Switching between my orders and team orders resets the filter and the tab highlight
            // to 全部.
            orderStatus = "";
            isSettlement = -1;
            tabFlowLayout.setDefaultPosition(0);
            // Same restart as a tab change: page 1, an empty list, then a new request.
            page = 1;
            myOrderList.clear();
            orderInfoAdapter.notifyDataSetChanged();
            initData();
        } else if (view.getId() == R.id.team_order) {//团队订单
            myOrder.setSelected(false);
            teamOrder.setSelected(true);
            //orderType我的订单：1；团队订单：4
            orderType = "4";
            orderStatus = "";
            isSettlement = -1;
            tabFlowLayout.setDefaultPosition(0);
            page = 1;
            myOrderList.clear();
            orderInfoAdapter.notifyDataSetChanged();
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the remaining subscriptions means no reply reaches the adapter after the
        // activity is destroyed.
        orderRequests.dispose();
    }
}
