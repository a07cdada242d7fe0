/*
 * Shows the detail of one goods order. initView reads the order id and type from the launching
 * intent and fetches the order for the stored user id on the IO scheduler. The result is stored in
 * data, and initData then fills the views on the main thread. The three action buttons go through
 * onViewClicked, which does nothing until data is set. Two of them open routed screens with a
 * bundle built from the first goods entry. The accept button posts a receipt confirmation and
 * closes the screen once a response arrives.
 */
package com.valmetec.module_my.view.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseApi;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.valmetec.common.bean.GoodsOrderDetailBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.adapter.OrderDetailAdapter;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.module.GoodsOrderCancelBean;
import com.valmetec.router.RouterCore.IMyProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GoodsOrderDetailActivity extends BaseActivity {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.tv_order_detail_state)
    TextView tvOrderDetailState;
    @BindView(R2.id.tv_order_detail_time)
    TextView tvOrderDetailTime;
    @BindView(R2.id.tv_order_company)
    TextView tvOrderCompany;
    @BindView(R2.id.order_car_info)
    TextView tvOrderInfo;
    @BindView(R2.id.tv_order_man)
    TextView tvOrderMan;
    @BindView(R2.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.order_pay_type)
    TextView orderPayType;
    @BindView(R2.id.order_pay_price)
    TextView orderPayPrice;
    @BindView(R2.id.order_detail_no)
    TextView orderDetailNo;
    @BindView(R2.id.order_detail_state)
    TextView orderDetailState;
    @BindView(R2.id.order_create_time)
    TextView orderCreateTime;
    @BindView(R2.id.order_pay_time)
    TextView orderPayTime;
    @BindView(R2.id.order_fa_time)
    TextView orderFaTime;
    @BindView(R2.id.order_finish_time)
    TextView orderFinishTime;
    @BindView(R2.id.order_detail_apply)
    RoundTextView orderDetailApply;
    @BindView(R2.id.order_detail_sure_accept)
    RoundTextView orderDetailSureAccept;
    @BindView(R2.id.order_detail_look_car)
    RoundTextView orderDetailLookCar;

    /**
     * Order type from the "order_type" intent extra; initData hides the after-sales button when it
     * equals "2".
     */
    private String orderType;


    /**
     * Order returned by the detail request. It is null until onNext stores it, and both initData
     * and onViewClicked return early while it is null.
     */
    private GoodsOrderDetailBean.DataBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the flag is already set while the base onCreate runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_goods_order_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("订单详情");
        myTitleBar.setImmersive(true);

        // Tapping the order number copies its current text to the clipboard and shows a toast;
        // before the detail loads, that text is whatever the layout holds.
        orderDetailNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(orderDetailNo.getText());
                ToastUtils.showLong("以复制");
            }
        });

        // Without extras no request is sent, so data stays null and every button click returns at
        // once.
        if (getIntent().getExtras() != null) {
            // A missing "order_id" reads as 0 from the bundle.
            int orderId = getIntent().getExtras().getInt("order_id");
            orderType = getIntent().getExtras().getString("order_type");
            // User id from shared preferences; -1 is sent when none is stored.
            int id = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);

            // The request runs on the IO scheduler and its callbacks arrive on the main thread,
            // where initData's view updates must happen.
            BaseModule.createrRetrofit()
                    .requestGoodsOrderDetail(orderId, id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<GoodsOrderDetailBean.DataBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseResponse<GoodsOrderDetailBean.DataBean> response) {
                            // A non-null response carrying null data still reaches initData, which
                            // then returns at its null check.
                            if (response != null) {
                                data = response.getData();
                                initData();

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure only shows the exception message; the views keep their
                            // layout contents and data stays null.
                            ToastUtils.showShort(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }


    /**
     * Fills every view from data. A call made before the response has arrived returns without
     * touching the views.
     */
    @Override
    protected void initData() {
        if (data == null) {
            return;
        }
        //判断是否显示售后
        if (orderType.equals("2")) {
            orderDetailApply.setVisibility(View.GONE);
        } else {
            orderDetailApply.setVisibility(View.VISIBLE);
        }
        //显示配件列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The adapter gets the goods list, plus the order type and total price for its own
        // display.
        OrderDetailAdapter adapter = new OrderDetailAdapter(data.getGoods_list());
        adapter.setOrderType(data.getOrder_type(), data.getTotal_price());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // Recipient name and phone on one line; the next line joins province, city, region and
        // detail with no separators.
        tvOrderMan.setText("收货人：" + data.getAddress_tetail().getName() + "   电话：" + data.getAddress_tetail().getPhone());
        tvOrderAddress.setText(data.getAddress_tetail().getArea().getProvince() + data.getAddress_tetail().getArea().getCity() + data.getAddress_tetail().getArea().getRegion() + data.getAddress_tetail().getDetail());

        // Freight status "10" hides the countdown line, and "20" shows the time left before
        // automatic receipt confirmation. Any other value leaves both views as laid out.
        if (data.getFreight_status().equals("10")) {
            tvOrderInfo.setText("物流信息：未发货");
            tvOrderDetailTime.setVisibility(View.GONE);

        } else if (data.getFreight_status().equals("20")) {
            tvOrderInfo.setText("物流信息：已发货");
            tvOrderDetailTime.setText("剩" + data.getSystem_over_time() + "系统自动确认收货");
        }
        // An empty company name shows a placeholder; otherwise the name is wrapped in brackets.
        if (data.getExpress_company().isEmpty()) {
            tvOrderCompany.setText("暂无物流信息");
        } else {
            tvOrderCompany.setText("[" + data.getExpress_company() + "]安排投递，快递员电话：无");
        }

        // A null payment code, or one other than the three listed, leaves the pay-type text
        // unchanged.
        if (data.getPayment_code() != null && data.getPayment_code().equals("bank_pay")) {
            orderPayType.setText("银行卡");
        } else if (data.getPayment_code() != null && data.getPayment_code().equals("wechat_pay")) {
            orderPayType.setText("微信");
        } else if (data.getPayment_code() != null && data.getPayment_code().equals("pos_pay")) {
            orderPayType.setText("POS");
        }
        orderPayPrice.setText(data.getTotal_price());
        orderDetailNo.setText(data.getOrder_no());
        // Each order status code from "10" to "60" sets the same label on both the header and the
        // detail row; an unknown code changes neither.
        if (data.getOrder_status().equals("10")) {
            orderDetailState.setText("待付款");
            tvOrderDetailState.setText("待付款");
        } else if (data.getOrder_status().equals("20")) {
            orderDetailState.setText("已取消");
            tvOrderDetailState.setText("已取消");
        } else if (data.getOrder_status().equals("30")) {
            orderDetailState.setText("已完成");
            tvOrderDetailState.setText("已完成");
        } else if (data.getOrder_status().equals("40")) {
            orderDetailState.setText("已付款");
            tvOrderDetailState.setText("已付款");
        } else if (data.getOrder_status().equals("50")) {
            orderDetailState.setText("已发货");
            tvOrderDetailState.setText("已发货");
        } else if (data.getOrder_status().equals("60")) {
            orderDetailState.setText("退款/售后");
            tvOrderDetailState.setText("退款/售后");
        }
        // The four time strings are shown exactly as the server sent them.
        orderCreateTime.setText(data.getCreatetime());
        orderPayTime.setText(data.getPay_time_text());
        orderFaTime.setText(data.getFreight_time_text());
        orderFinishTime.setText(data.getReceipt_time_text());

    }

    /**
     * All three buttons share this handler, which branches on the clicked view's id.
     */
    @OnClick({R2.id.order_detail_apply, R2.id.order_detail_sure_accept, R2.id.order_detail_look_car})
    public void onViewClicked(View view) {
        // order details not loaded yet
        if (data == null) {
            return;
        }
        // After-sales: pay status "10" only shows a toast, and "20" opens the refund request
        // screen. Any other pay status does nothing.
        if (view.getId() == R.id.order_detail_apply) {
            if (data.getPay_status().equals("10")) {
                ToastUtils.showShort("亲，该订单还未付款");
            } else if (data.getPay_status().equals("20")) {
                // Looks up the provider registered at this route. When navigation finds none it
                // returns null, and nothing opens.
                IMyProvider iMy = (IMyProvider) ARouter.getInstance()
                        .build("/module_my/view/activity").navigation();
                if (iMy != null && data != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_price", data.getTotal_price());
                    // Expects at least one goods entry; only the first entry's count, name and
                    // image go into the bundle.
                    bundle.putInt("goods_num", data.getGoods_list().get(0).getTotal_num());
                    bundle.putString("goods_name", data.getGoods_list().get(0).getGoods_name());
                    if (!data.getGoods_list().get(0).getImages().isEmpty()) {
                        // Images is a comma-separated string, and only the part before the first
                        // comma is passed on; for example "a.jpg,b.jpg" gives "a.jpg".
                        String img = data.getGoods_list().get(0).getImages().split(",")[0];
                        String imgUrl = BaseApi.getImageUrl() + img;
                        bundle.putString("goods_img", img);
                    }
                    // The refund screen identifies the order by this id.
                    bundle.putInt("goods_order_id", data.getOrder_id());
                    iMy.goOrderApplyRefundActivity(this, bundle);
                }
            }
        } else if (view.getId() == R.id.order_detail_sure_accept) {
            // The confirmation request is sent only when freight status is "20" and receipt status
            // is "10". Otherwise a toast explains why nothing happens.
            if (data.getFreight_status().equals("20")) {
                if (data.getReceipt_status().equals("10")) {
                    requestAcceptState();
                } else {
                    ToastUtils.showShort("亲，该订单已签收");
                }
            } else {
                ToastUtils.showShort("亲，该订单还未发货");
            }
        } else if (view.getId() == R.id.order_detail_look_car) {
            // Any freight status except "10" opens the transport screen, with the same bundle
            // layout as the after-sales branch.
            if (data.getFreight_status().equals("10")) {
                ToastUtils.showShort("亲，该订单还未发货");
            } else {
                IMyProvider iMy = (IMyProvider) ARouter.getInstance()
                        .build("/module_my/view/activity").navigation();
                if (iMy != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_price", data.getTotal_price());
                    bundle.putInt("goods_num", data.getGoods_list().get(0).getTotal_num());
                    bundle.putString("goods_name", data.getGoods_list().get(0).getGoods_name());
                    if (!data.getGoods_list().get(0).getImages().isEmpty()) {
                        String img = data.getGoods_list().get(0).getImages().split(",")[0];
                        String imgUrl = BaseApi.getImageUrl() + img;
                        bundle.putString("goods_img", img);
                    }
                    bundle.putInt("goods_order_id", data.getOrder_id());
                    iMy.goGoodsTransportActivity(this, bundle);
                }
            }

        }
    }

    /**
     * Posts the receipt confirmation for the loaded order and the stored user. It is reached only
     * from onViewClicked, after data has been checked as non-null.
     */
    private void requestAcceptState() {
        int orderId = data.getOrder_id();
        int id = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);

        BaseModule.createrRetrofit()
                .requestGoodsOrderAccept(orderId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<GoodsOrderCancelBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<GoodsOrderCancelBean.DataBean> response) {
                        // Any response closes the screen, whatever its content.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error shows a toast and leaves the screen open, so the user can tap
                        // again.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
