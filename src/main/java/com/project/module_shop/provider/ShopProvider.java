/*
 * Lets other modules open the shop screens through the IShopProvider interface. It is registered
 * with ARouter at a path whose first segment, module_shop, is one of the route groups
 * MainApplication registers. Each method builds an explicit Intent from the caller's activity to
 * one shop screen and starts it from that activity, so the new screen lands on the caller's back
 * stack. Screens needing several values take a caller-built Bundle through start. Those needing
 * one or two ids use fixed extra keys, which the target screen has to read under the same names.
 */
package com.project.module_shop.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.module_shop.view.activity.GoodShareActivity;
import com.project.module_shop.view.activity.GoodsDetailActivity;
import com.project.module_shop.view.activity.MsgTransportActivity;
import com.project.module_shop.view.activity.OrderConfirmActivity;
import com.project.module_shop.view.activity.OrderSuccessActivity;
import com.project.module_shop.view.activity.PayBindBankActivity;
import com.project.module_shop.view.activity.PayRealNameActivity;
import com.project.module_shop.view.activity.ShopWorkDetailActivity;
import com.project.module_shop.view.activity.ShopWorkOrderActivity;
import com.project.module_shop.view.activity.ShopWorkOrderWinActivity;
import com.project.module_shop.view.activity.TicketApplyCodeActivity;
import com.project.module_shop.view.activity.TicketBuyActivity;
import com.project.module_shop.view.activity.TicketMainActivity;
import com.project.module_shop.view.activity.UpdateBagDetailActivity;
import com.valmetec.router.RouterCore.IShopProvider;

/**
 * Entry points of the shop screens for the other modules.
 */
@Route(path = "/module_shop/view/activity")
public class ShopProvider implements IShopProvider {

    /**
     * Nothing to set up; every method works only from the activity it is given.
     */
    @Override
    public void init(Context context) {
    }

    /**
     * Shared launcher; a null bundle starts the screen with no extras instead of calling
     * putExtras.
     */
    private static void start(Activity activity, Class<? extends Activity> screen, Bundle extras) {
        Intent intent = new Intent(activity, screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }

    @Override
    public void goCertOrderActivity(Activity activity, Bundle bundle) {
        // The bundle passes through untouched; ShopWorkDetailActivity.goOrder builds one for this
        // same screen with goods_spec_id, goods_freight, goods_num, goods_img, goods_name and
        // goods_price.
        start(activity, ShopWorkOrderActivity.class, bundle);
    }

    @Override
    public void goGiftBagActivity(Activity activity, int giftBagId) {
        // The id travels as an int under gift_bag_id.
        activity.startActivity(new Intent(activity, UpdateBagDetailActivity.class).putExtra("gift_bag_id", giftBagId));
    }

    @Override
    public void goGoodsDetailActivity(Activity activity, int goodsId) {
        activity.startActivity(new Intent(activity, GoodsDetailActivity.class).putExtra("goods_id", goodsId));
    }

    @Override
    public void goGoodsPayActivity(Activity activity, Bundle bundle) {
        start(activity, OrderConfirmActivity.class, bundle);
    }

    @Override
    public void goGoodsShareActivity(Activity activity, Bundle bundle) {
        start(activity, GoodShareActivity.class, bundle);
    }

    @Override
    public void goGoodsWorkActivity(Activity activity) {
        start(activity, ShopWorkDetailActivity.class, null);
    }

    @Override
    public void goMsgTransportActivity(Activity activity) {
        start(activity, MsgTransportActivity.class, null);
    }

    @Override
    public void goOrderPaySuccessActivity(Activity activity) {
        start(activity, OrderSuccessActivity.class, null);
    }

    @Override
    public void goPayBindBankActivity(Activity activity) {
        start(activity, PayBindBankActivity.class, null);
    }

    @Override
    public void goPayRealNameActivity(Activity activity) {
        start(activity, PayRealNameActivity.class, null);
    }

    @Override
    public void goTicketApplyCodeActivity(Activity activity) {
        start(activity, TicketApplyCodeActivity.class, null);
    }

    @Override
    public void goTicketBuyActivity(Activity activity, int giftbagRollId, String price) {
        // The roll id goes as an int under giftbag_roll_id and the price as a String under
        // giftbag_roll_price.
        activity.startActivity(new Intent(activity, TicketBuyActivity.class)
                .putExtra("giftbag_roll_id", giftbagRollId).putExtra("giftbag_roll_price", price));
    }

    @Override
    public void goTicketMainActivity(Activity activity) {
        start(activity, TicketMainActivity.class, null);
    }

    @Override
    public void goWorkOrderDetailActivity(Activity activity, int orderId) {
        // The order id is sent as an int under order_id.
        activity.startActivity(new Intent(activity, ShopWorkOrderWinActivity.class).putExtra("order_id", orderId));
    }
}
