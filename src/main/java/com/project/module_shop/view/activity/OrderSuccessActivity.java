/*
 * Shows the payment-success screen and sends the user back to the main tabs or on to the detail
 * page of the order just paid. The order id and type come from shared preferences, not from the
 * launching intent: initData reads them, and onViewClicked needs those fields set first. The type
 * string picks the route: "1" and "2" go through the my-module provider, "3" goes through the shop
 * provider, and "4" hides the detail button and only closes.
 */
package com.project.module_shop.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.project.module_shop.R;
import com.project.module_shop.R2;
import com.valmetec.router.RouterCore.IMyProvider;
import com.valmetec.router.RouterCore.IShopProvider;

/**
 * PackageName : com.project.module_shop.view.activity
 * Function :  支付成功页面
 */
public class OrderSuccessActivity extends BaseActivity {

    @BindView(R2.id.myTitleBar)
    TitleBar mTitleBar;

    @BindView(R2.id.rtv_btn_order_detail)
    RoundTextView rtvBtnOrderDetail;

    // 订单ID
    private int orderId;
    /**
     * Order type as read from preferences; any value other than "1" to "4" makes a tap on the
     * detail button do nothing.
     */
    private String orderType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Turns off the base class title before super.onCreate runs; the screen shows its own
        // TitleBar from the layout instead.
        super.setHaveTitle(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBar.setTransparent(this);
        mTitleBar.setImmersive(true);
        mTitleBar.setTitle("支付成功");
    }

    @Override
    protected void initData() {
        //获取存储值
        orderId = (int) SPUtil.get(this, SPKey.SP_ORDER_ID, -1);
        // Missing values fall back to -1 for the id and an empty string for the type; an empty
        // type leaves the detail button visible, but its tap matches no branch.
        orderType = (String) SPUtil.get(this, SPKey.SP_ORDER_TYPE, "");
        if (orderType != null) {
            // Type "4" gets no detail page, so its button is hidden here, and its click branch
            // would only close the screen.
            if (orderType.equals("4")) {
                rtvBtnOrderDetail.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R2.id.rtv_btn_main, R2.id.rtv_btn_order_detail})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rtv_btn_main) {
            // 通知底部导航页面跳转
            EventBusUtil.sendEvent(new MessageEvent<>("main_position", 0));
            this.finish();
        } else if (view.getId() == R.id.rtv_btn_order_detail) {
            if (orderType.equals("1") || orderType.equals("2")) {
                // Types "1" and "2" pass both the order id and the type in a Bundle to the
                // my-module provider.
                IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                // If the route lookup returns null, the detail page is skipped but this screen
                // still closes.
                if (provider != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("order_id", orderId);
                    bundle.putString("order_type", orderType);
                    provider.goGoodsOrderDetailActivity(this, bundle);
                }
                this.finish();
            } else if (orderType.equals("3")) {
                // Type "3" goes through the shop provider and passes only the order id.
                IShopProvider provider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                if (provider != null) {
                    provider.goWorkOrderDetailActivity(this,orderId);
                }
                this.finish();
            } else if (orderType.equals("4")) {
                this.finish();
            }
        }
    }
}
