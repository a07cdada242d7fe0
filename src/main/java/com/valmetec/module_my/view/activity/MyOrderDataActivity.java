/*
 * Shows the signed-in user's orders in a paged list that is filtered by five status tabs, with
 * refresh and load-more gestures and per-row actions. The selected tab sets orderStatus, and each
 * fetch passes that status with page and pagesize to the presenter. Results come back through
 * getMyOrderData, which appends them to myOrderList, the list the adapter renders. Row buttons
 * either route to other screens through ARouter providers or call presenter actions, whose
 * callbacks change rows in myOrderList without reloading. Every page-1 fetch clears the list
 * first, so the pages from one filter are never mixed with those from another.
 */
package com.valmetec.module_my.view.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseApi;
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
import com.valmetec.common.bean.GoodsOrderDetailBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.adapter.MyOrderAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.GoodsOrderCancelBean;
import com.valmetec.module_my.module.MyOrderBean;
import com.valmetec.module_my.presenter.MyGoodsOrderPresenter;
import com.valmetec.router.RouterCore.IMyProvider;
import com.valmetec.router.RouterCore.IShopProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
@CreatePresenterAnnotation(MyGoodsOrderPresenter.class)
public class MyOrderDataActivity extends BaseMyInfoActivity<MyInfoContract.MyGoodsOrderView, MyGoodsOrderPresenter> implements MyInfoContract.MyGoodsOrderView {

    /**
     * ButterKnife fills these views from the R2 ids, so they stay null until binding has run, and
     * initView needs that binding done first.
     */
    @BindView(R2.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.my_title_bar)
    TitleBar myTitleBar;
    @BindView(R2.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private MyOrderAdapter myOrderAdapter;
    /**
     * The adapter is built on this same list instance, so the code changes the list and then calls
     * notifyDataSetChanged instead of handing the adapter new data.
     */
    private List<MyOrderBean.DataBean.ListBean> myOrderList = new ArrayList<>();
    /**
     * Status filter sent with every fetch; getTabLayoutType sets it from a tab position, and the
     * "全部" tab sets it to an empty string.
     */
    private String orderStatus;
    /**
     * One-based page index: refresh, tab changes and onResume set it back to 1, and load-more
     * increments it before requesting.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * Row index saved by the last child-button click, so the cancel and accept callbacks, which
     * get no position, know which row to update; both set it back to 0 afterwards.
     */
    private int adapterPosition = 0;

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_order_data;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("我的订单");

        myTitleBar.setImmersive(true);
        // 自定义刷新头和脚
        ClassicsHeader refreshHeader = new ClassicsHeader(this);
        // With Translate style the header moves down with the content instead of staying fixed
        // behind it.
        refreshHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(refreshHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        // Load-more is off when the rows don't fill the screen, and auto load-more is off, so the
        // next page is requested only by an explicit pull-up.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);

        // The tab order must match the position checks in getTabLayoutType, because a tab's index
        // is what picks the status filter.
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        tabLayout.addTab(tabLayout.newTab().setText("待付款"));
        tabLayout.addTab(tabLayout.newTab().setText("待收货"));
        tabLayout.addTab(tabLayout.newTab().setText("待评价"));
        tabLayout.addTab(tabLayout.newTab().setText("退款/售后"));

        // A transparent ripple color removes the touch highlight on tabs.
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.transparent)));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        myOrderAdapter = new MyOrderAdapter(myOrderList);
        // The adapter shows this layout in place of rows whenever myOrderList is empty, for
        // example between clearing the list and the response arriving.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false);
        myOrderAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(myOrderAdapter);

        // The extra must be 0 to 4 to match one of the five tabs; getTabAt returns null for any
        // other index.
        int order_type_point = getIntent().getIntExtra("order_type_point", 0);
        getTabLayoutType(order_type_point);
        // The tab is selected before the listener is attached, so this initial selection doesn't
        // send a request here; the first fetch comes from onResume with the orderStatus just set.
        tabLayout.getTabAt(order_type_point).select();

        // Only a newly selected tab reloads; onTabReselected is empty, so tapping the current tab
        // does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                getTabLayoutType(position);

                page = 1;
                pagesize = 10;
                // The list is cleared before page 1 is requested because getMyOrderData appends,
                // and rows from the old filter would otherwise stay above the new ones.
                myOrderList.clear();
                myOrderAdapter.notifyDataSetChanged();
                // The user id is read again on each request and falls back to -1; the cast needs
                // the stored value to be an Integer.
                int user_id = (int) SPUtil.get(MyOrderDataActivity.this, SPKey.SP_USER_ID, -1);
                getMvpPresenter().getMyOrderData(user_id, orderStatus, page, pagesize);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                myOrderList.clear();
                myOrderAdapter.notifyDataSetChanged();
                int user_id = (int) SPUtil.get(MyOrderDataActivity.this, SPKey.SP_USER_ID, -1);
                getMvpPresenter().getMyOrderData(user_id, orderStatus, page, pagesize);
                // The refresh animation ends after 2000 ms whether or not the response has
                // arrived, because it isn't tied to the presenter callback.
                refreshLayout.finishRefresh(2000);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If page is 1, pulling up requests page 2 with the same orderStatus and pagesize,
                // and getMyOrderData adds those rows after the ones already shown.
                page++;
                int user_id = (int) SPUtil.get(MyOrderDataActivity.this, SPKey.SP_USER_ID, -1);
                getMvpPresenter().getMyOrderData(user_id, orderStatus, page, pagesize);
                refreshLayout.finishLoadMore(2000);
            }
        });

    }

    /**
     * Maps a tab position to the status string sent to the server, e.g. position 2 ("待收货") gives
     * "50"; a position outside 0 to 4 leaves orderStatus as it was.
     */
    private void getTabLayoutType(int position) {
        if (position == 0) {//全部
            orderStatus = "";
        } else if (position == 1) {//待付款
            orderStatus = "10";
        } else if (position == 2) {//待收货
            orderStatus = "50";
        } else if (position == 3) {//待评价
            orderStatus = "30";
        } else if (position == 4) {//退款/售后
            orderStatus = "60";
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        myOrderList.clear();
        myOrderAdapter.notifyDataSetChanged();
        page = 1;
        int user_id = (int) SPUtil.get(MyOrderDataActivity.this, SPKey.SP_USER_ID, -1);
        getMvpPresenter().getMyOrderData(user_id, orderStatus, page, pagesize);
    }

    @Override
    protected void initData() {
        int user_id = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);

        //RecyclerView Item点击事件
        myOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyOrderBean.DataBean.ListBean listBean = (MyOrderBean.DataBean.ListBean) adapter.getData().get(position);
                int order_id = listBean.getOrder_id();//订单id
                if (listBean.getOrder_type().equals("1") || listBean.getOrder_type().equals("2")) {//跳转商品订单详情界面 1普通商品  2礼包
                    // navigation() on a provider path returns the registered service, or null if
                    // none is found, which is why each use is null-checked.
                    IMyProvider myProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                    if (myProvider != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("order_id", order_id);
                        bundle.putString("order_type", listBean.getOrder_type());
                        myProvider.goGoodsOrderDetailActivity(getThis(), bundle);
                    }
                } else if (listBean.getOrder_type().equals("3")) {//跳转作业订单详情界面
                    IShopProvider shopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                    if (shopProvider != null) {
                        shopProvider.goWorkOrderDetailActivity(getThis(), order_id);
                    }
                }
            }
        });

        //RecyclerView Item子Item点击事件
        myOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is saved before the bounds check, so a click on an index past the
                // list end still replaces the previously saved position.
                adapterPosition = position;//获取position
                if (position >= myOrderList.size()) return;

                MyOrderBean.DataBean.ListBean listBean = (MyOrderBean.DataBean.ListBean) adapter.getData().get(position);
                int order_id = listBean.getOrder_id();//订单ID

                int user_id = (int) SPUtil.get(MyOrderDataActivity.this, SPKey.SP_USER_ID, -1);

                // The cancel button has two routes: gift-bag orders (type "2") cancel by order_sn,
                // and all other types cancel by order_id and user id.
                if (view.getId() == R.id.order_cancel) {//取消订单
                    if (listBean.getOrder_type().equals("2")) {//取消礼包订单
                        getMvpPresenter().getMyOrderCancelGiftBag(listBean.getOrder_sn());
                    } else {//取消其他订单
                        getMvpPresenter().getMyOrderCancel(order_id, user_id);
                    }
                } else if (view.getId() == R.id.order_pay) {//去付款
                    Bundle bundle = new Bundle();
                    // Images holds comma-separated names, and only the first one is passed on,
                    // e.g. "a.jpg,b.jpg" gives "a.jpg"; the key is left out when the string is
                    // null or empty.
                    if (listBean.getGoods().getImages() != null && !listBean.getGoods().getImages().isEmpty()) {
                        String goodsImg = listBean.getGoods().getImages().split(",")[0];
                        bundle.putString("goods_img", goodsImg);
                    }
                    bundle.putInt("goods_num", listBean.getGoods().getTotal_num());
                    bundle.putString("express_price", listBean.getExpress_price());
                    bundle.putString("express_region", listBean.getMergename());
                    bundle.putString("express_detail", listBean.getDetail());
                    bundle.putString("express_phone", listBean.getPhone());
                    bundle.putString("express_name", listBean.getName());
                    bundle.putString("goods_name", listBean.getGoods().getGoods_name());
                    bundle.putString("goods_order_type", listBean.getOrder_type());
                    bundle.putString("goods_freight", "");
                    bundle.putString("goods_spec_id", "");
                    // Ordinary goods orders pay with order_no and the goods' own total price,
                    // while gift-bag orders below use order_sn and the order's total price under
                    // the same bundle keys.
                    if (listBean.getOrder_type().equals("1")) {//普通商品订单 跳转支付界面
                        bundle.putString("goods_order_no", listBean.getOrder_no());
                        bundle.putString("goods_price", listBean.getGoods().getTotal_price());
                        IShopProvider shopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                        if (shopProvider != null) {
                            shopProvider.goGoodsPayActivity(getThis(), bundle);
                        }
                    } else if (listBean.getOrder_type().equals("2")) {//礼包订单 跳转支付界面
                        bundle.putString("goods_order_no", listBean.getOrder_sn());
                        bundle.putString("goods_price", listBean.getTotal_price());
                        IShopProvider shopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                        if (shopProvider != null) {
                            shopProvider.goGoodsPayActivity(getThis(), bundle);
                        }
                    } else if (listBean.getOrder_type().equals("3")) {//作业订单
                        bundle.putInt("order_id", listBean.getOrder_id());
                        bundle.putString("goods_price", listBean.getTotal_price());
                        IShopProvider shopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                        if (shopProvider != null) {
                            shopProvider.goCertOrderActivity(getThis(), bundle);
                        }
                    }
                } else if (view.getId() == R.id.order_look_car) {//查看物流
                    IMyProvider myProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                    if (myProvider != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("goods_price", listBean.getTotal_price());
                        bundle.putInt("goods_num", listBean.getGoods().getTotal_num());
                        bundle.putString("goods_name", listBean.getGoods().getGoods_name());
                        if (listBean.getGoods().getImages() != null && !listBean.getGoods().getImages().isEmpty()) {
                            String goodsImg = listBean.getGoods().getImages().split(",")[0];
                            bundle.putString("goods_img", goodsImg);
                        }
                        bundle.putInt("goods_order_id", order_id);
                        myProvider.goGoodsTransportActivity(getThis(), bundle);
                    }
                } else if (view.getId() == R.id.order_sure_shou) {//确认收货
                    // The result arrives in getGoodsOrderAcceptData, which updates the row saved
                    // in adapterPosition.
                    getMvpPresenter().getMyOrderAccept(order_id, user_id);
                } else if (view.getId() == R.id.order_look_detail) {//查看退款详情
                    IMyProvider myProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                    if (myProvider != null) {
                        myProvider.goOrderRefundDetailActivity(getThis(), order_id);
                    }
                } else if (view.getId() == R.id.order_ping_jia) {//评价
                    IMyProvider myProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                    if (myProvider != null) {
                        // The row is posted as a sticky event before navigating, so the evaluation
                        // screen can still receive it after it registers, even though the row
                        // isn't in the launch bundle.
                        EventBusUtil.sendStickyEvent(new MessageEvent("good_order_detail", listBean));
                        myProvider.goGoodsEvaluateActivity(getThis());
                    }
                } else if (view.getId() == R.id.order_apply_tui) {//申请退款
                    IMyProvider myProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                    if (myProvider != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("goods_price", listBean.getTotal_price());
                        bundle.putInt("goods_num", listBean.getGoods().getTotal_num());
                        bundle.putString("goods_name", listBean.getGoods().getGoods_name());
                        // Only the plain first image name goes into the bundle, without the image
                        // base URL.
                        if (listBean.getGoods().getImages() != null && !listBean.getGoods().getImages().isEmpty()) {
                            String goodsImg = listBean.getGoods().getImages().split(",")[0];
                            String goodsImage = BaseApi.getImageUrl() + goodsImg;
                            bundle.putString("goods_img", goodsImg);
                        }
                        bundle.putInt("goods_order_id", listBean.getOrder_id());
                        myProvider.goOrderApplyRefundActivity(getThis(), bundle);
                    }
                } else if (view.getId() == R.id.order_del) {//删除订单
                    // The position is sent with the delete request and comes back in
                    // getGoodsOrderDeleteData, so the row removed is the one that was tapped.
                    getMvpPresenter().getMyOrderDelete(order_id, user_id, position);
                }
            }
        });
    }

    @Override
    public void getMyOrderData(MyOrderBean.DataBean dataBean) {
        if (dataBean == null) return;
        myOrderList.addAll(dataBean.getList());
        myOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void getGoodsOrderDetailData(GoodsOrderDetailBean.DataBean detailDataBean) {

    }

    @Override
    public void getGoodsOrderCancelData(GoodsOrderCancelBean.DataBean dataBean) {
        if (myOrderList != null && myOrderList.size() > 0) {
            myOrderList.get(adapterPosition).setOrder_status("20");
            adapterPosition = 0;//重置
            myOrderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getGoodsOrderDeleteData(BaseBean.DataBean dataBean, int position) {
        if (myOrderList != null && myOrderList.size() > 0) {
            for (int i = 0; i < myOrderList.size(); i++) {
                if (i == position) {
                    myOrderAdapter.remove(i);
                }
            }
            myOrderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getGoodsOrderAcceptData(GoodsOrderCancelBean.DataBean dataBean) {
        if (myOrderList != null && myOrderList.size() > 0) {
            myOrderList.get(adapterPosition).setOrder_status("30");
            adapterPosition = 0;//重置
            myOrderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public MyOrderDataActivity getThis() {
        return this;
    }
}
