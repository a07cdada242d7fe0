/*
 * ARouter provider contract for opening shop-module screens such as goods detail, payment, gift
 * bags, tickets and work orders. The calling Activity comes first. Ids go as ints, while the
 * order, pay and share screens receive a caller-built Bundle whose keys the contract leaves open.
 */
package com.valmetec.router.RouterCore;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;

// Route: "/module_shop/view/activity"
public interface IShopProvider extends IProvider {

    void goCertOrderActivity(Activity activity, Bundle bundle);

    void goGiftBagActivity(Activity activity, int giftBagId);

    void goGoodsDetailActivity(Activity activity, int goodsId);

    void goGoodsPayActivity(Activity activity, Bundle bundle);

    void goGoodsShareActivity(Activity activity, Bundle bundle);

    void goGoodsWorkActivity(Activity activity);

    void goMsgTransportActivity(Activity activity);

    void goOrderPaySuccessActivity(Activity activity);

    void goPayBindBankActivity(Activity activity);

    void goPayRealNameActivity(Activity activity);

    void goTicketApplyCodeActivity(Activity activity);

    void goTicketBuyActivity(Activity activity, int giftbagRollId, String price);

    void goTicketMainActivity(Activity activity);

    void goWorkOrderDetailActivity(Activity activity, int orderId);
}
