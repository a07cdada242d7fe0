/*
 * Shows one order's details. initData reads the order id from the intent and the user id from
 * shared preferences, then asks the presenter for the order. The presenter's
 * refreshCertOrderDetail callback fills the views and keeps the bean in data. The click handler
 * reads that stored bean: it either requests receipt confirmation through the presenter or opens a
 * logistics screen in another module with a bundle of order fields. refreshCertOrderAccept closes
 * the screen once the presenter reports the accept result, and the server's numeric status codes
 * are mapped to fixed Chinese labels.
 */
package com.project.module_shop.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseApi;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.project.module_shop.R;
import com.project.module_shop.base.BaseShopActivity;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.CertOrderDetailPresenter;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.GoodsOrderDetailBean;
import com.valmetec.router.RouterCore.IMyProvider;

/**
 * The annotation names the presenter that getMvpPresenter returns. The activity is both the view
 * that presenter calls back and the holder of the last loaded order.
 */
@CreatePresenterAnnotation(CertOrderDetailPresenter.class)
public class ShopWorkOrderWinActivity extends BaseShopActivity<ShopContract.CertOrderDetailView, CertOrderDetailPresenter> implements ShopContract.CertOrderDetailView {
    @BindView(R.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R.id.order_delivery_state)
    TextView orderDeliveryState;
    @BindView(R.id.order_car_info)
    TextView orderCarInfo;
    @BindView(R.id.tv_order_company)
    TextView tvOrderCompany;
    @BindView(R.id.tv_order_man)
    TextView tvOrderMan;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;

    @BindView(R.id.tv_cert_name)
    TextView tvCertName;
    @BindView(R.id.tv_cert_sex)
    TextView tvCertSex;
    @BindView(R.id.tv_cert_type)
    TextView tvCertType;
    @BindView(R.id.tv_cert_num)
    TextView tvCertNum;
    @BindView(R.id.glideImageViewImg)
    GlideImageView glideImageViewImg;

    @BindView(R.id.glideImageView)
    GlideImageView glideImageView;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodNum;
    @BindView(R.id.order_pay_type)
    TextView orderPayType;
    @BindView(R.id.order_pay_price)
    TextView orderPayPrice;
    @BindView(R.id.order_detail_no)
    TextView orderDetailNo;
    @BindView(R.id.order_detail_state)
    TextView orderDetailState;
    @BindView(R.id.order_create_time)
    TextView orderCreateTime;
    @BindView(R.id.order_pay_time)
    TextView orderPayTime;
    @BindView(R.id.order_fa_time)
    TextView orderFaTime;
    @BindView(R.id.order_finish_time)
    TextView orderFinishTime;
    /**
     * Made visible when the freight status is 20. No code here hides it again, so its starting
     * visibility comes from the layout.
     */
    @BindView(R.id.rl_bottom_btn)
    RelativeLayout rlBottomBtn;

    /**
     * The last order detail received. It is set only by refreshCertOrderDetail and read by the
     * click handler and requestAcceptState, both of which expect a detail to have arrived first.
     */
    private GoodsOrderDetailBean.DataBean data;

    @Override
    public int setLayoutId() {
        return R.layout.activity_cert_detail;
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
    }

    @Override
    protected void initData() {
        // -1 is the fallback when the caller passed no order id, and it is forwarded to the
        // presenter as is. The same holds for a user id missing from preferences.
        int order_id = getIntent().getIntExtra("order_id", -1);
        int userId = (int) SPUtil.get(getThis(), SPKey.SP_USER_ID, -1);
        getMvpPresenter().workOrderDetail(order_id, userId);
    }

    @Override
    public void refreshCertOrderDetail(GoodsOrderDetailBean.DataBean data) {
        // A null bean leaves both the views and the stored data unchanged.
        if (data == null) {
            return;
        }
        this.data = data;
        // Each section is filled only when its part of the bean is present, so a missing section
        // keeps whatever the layout showed.
        if (data.getCert_detail() != null) {
            tvCertName.setText("*姓名：" + data.getCert_detail().getApplier());
            tvCertSex.setText("*性别：" + data.getCert_detail().getSex());
            tvCertType.setText("*证件类型：" + data.getCert_detail().getId_type());
            tvCertNum.setText("*证件号：" + data.getCert_detail().getId_num());
            glideImageViewImg.load(data.getCert_detail().getId_img());

        }
        // Only goods entry 0 is displayed, even when the list holds several.
        if (data.getGoods_list() != null && data.getGoods_list().size() > 0) {
            String images = data.getGoods_list().get(0).getImages();
            // Images is a comma-separated list and only its first entry is loaded. For example,
            // "a.jpg,b.jpg" loads "a.jpg", and a string with no comma is used whole.
            String[] split = images.split(",");
            glideImageView.load(split[0], R.drawable.shop_main_bg, 4);
            tvGoodsName.setText(data.getGoods_list().get(0).getGoods_name());
            tvGoodsPrice.setText("¥" + data.getGoods_list().get(0).getTotal_price());
            tvGoodNum.setText("共" + data.getGoods_list().get(0).getTotal_num() + "件");
        }
        if (data.getAddress_tetail()!=null) {
            tvOrderMan.setText("收货人：" + data.getAddress_tetail().getName() + "   电话：" + data.getAddress_tetail().getPhone());
            // Province, city, region and detail are joined with no separator between them.
            tvOrderAddress.setText(data.getAddress_tetail().getArea().getProvince() + data.getAddress_tetail().getArea().getCity() + data.getAddress_tetail().getArea().getRegion() + data.getAddress_tetail().getDetail());
        }
        // An empty company name shows the no-logistics text. Otherwise the name is shown in
        // brackets and the courier phone is fixed text.
        if (data.getExpress_company().isEmpty()) {
            tvOrderCompany.setText("暂无物流信息");
        } else {
            tvOrderCompany.setText("[" + data.getExpress_company() + "]" + "安排投递，快递员电话：无");

        }
        // Freight status 10 only sets the label, while 20 also reveals the bottom button row. Any
        // other value leaves both unchanged.
        if (data.getFreight_status().equals("10")) {//未发货
            orderDeliveryState.setText("未发货");
        } else if (data.getFreight_status().equals("20")) {//已发货
            orderDeliveryState.setText("已发货");
            rlBottomBtn.setVisibility(View.VISIBLE);
        }

        // Only the three known payment codes get a label. A null or any other code leaves the
        // pay-type text as the layout set it.
        if (data.getPayment_code() != null && data.getPayment_code().equals("bank_pay")) {
            orderPayType.setText("银行卡");
        } else if (data.getPayment_code() != null && data.getPayment_code().equals("wechat_pay")) {
            orderPayType.setText("微信");
        } else if (data.getPayment_code() != null && data.getPayment_code().equals("pos_pay")) {
            orderPayType.setText("POS");
        }
        orderPayPrice.setText(data.getTotal_price());
        orderDetailNo.setText(data.getOrder_no());
        // Order status codes 10 through 60, in steps of 10, each map to one label. Any other code
        // leaves the state text untouched.
        if (data.getOrder_status().equals("10")) {//订单状态
            orderDetailState.setText("待付款");
        } else if (data.getOrder_status().equals("20")) {
            orderDetailState.setText("已取消");
        } else if (data.getOrder_status().equals("30")) {
            orderDetailState.setText("已完成");
        } else if (data.getOrder_status().equals("40")) {
            orderDetailState.setText("已付款");
        } else if (data.getOrder_status().equals("50")) {
            orderDetailState.setText("已发货");
        } else if (data.getOrder_status().equals("60")) {
            orderDetailState.setText("退款/售后");
        }
        // The time strings are set directly from the bean, with no formatting here.
        orderCreateTime.setText(data.getCreatetime());
        orderPayTime.setText(data.getPay_time_text());
        orderFaTime.setText(data.getFreight_time_text());

        orderFinishTime.setText(data.getReceipt_time_text());

    }

    /**
     * Called by the presenter after the accept request. The screen closes whatever the returned
     * data holds.
     */
    @Override
    public void refreshCertOrderAccept(BaseBean.DataBean data) {
        finish();
    }

    @Override
    public ShopWorkOrderWinActivity getThis() {
        return this;
    }

    /**
     * Both buttons are wired by the generated binding class, which routes each click here; the
     * branch is chosen by view id.
     */
    @OnClick({R.id.order_detail_sure, R.id.order_detail_look_car})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.order_detail_sure) {
            // Receipt status 10 sends a confirmation request. Any other value only shows a toast
            // saying the order is already signed for.
            if (data.getReceipt_status().equals("10")) {
                //确认收货
                requestAcceptState();
            } else {//已收货
                ToastUtils.showShort("亲，该订单已签收");
            }

        } else if (view.getId() == R.id.order_detail_look_car) {//查看物流
            // The logistics screen is reached through an ARouter provider in another module. If
            // the path resolves to nothing, the click does nothing.
            IMyProvider navigation = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (navigation != null) {
                Bundle bundle = new Bundle();
                bundle.putString("goods_price", data.getTotal_price());
                // Goods entry 0 is read only when the goods list has one, as on render.
                if (data.getGoods_list() != null && data.getGoods_list().size() > 0) {
                    bundle.putInt("goods_num", data.getGoods_list().get(0).getTotal_num());
                    bundle.putString("goods_name", data.getGoods_list().get(0).getGoods_name());
                    // goods_img gets the raw first comma-separated entry of the images string. An
                    // empty images string skips that key.
                    if (!data.getGoods_list().get(0).getImages().isEmpty()) {
                        String images = data.getGoods_list().get(0).getImages();
                        String[] split = images.split(",");
                        String firstImage = split[0];
                        String imageUrl = BaseApi.getImageUrl() + firstImage;
                        bundle.putString("goods_img", firstImage);
                    }
                }
                // The order id is added even when the goods part was skipped.
                bundle.putInt("goods_order_id", data.getOrder_id());
                navigation.goGoodsTransportActivity(this, bundle);
            }
        }
    }

    /**
     * Confirms receipt for the stored order as the current user. The result comes back through
     * refreshCertOrderAccept, which closes the screen.
     */
    private void requestAcceptState() {
        int order_id = data.getOrder_id();
        int userId = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
        getMvpPresenter().requestGoodsOrderAccept(order_id, userId);
    }
}
