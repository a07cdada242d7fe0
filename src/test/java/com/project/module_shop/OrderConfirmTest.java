/*
 * These Robolectric tests run OrderConfirmActivity against the in-process Backend. Before each
 * test the user is signed in with a bank card and leftover sticky events are cleared; after each
 * test the paid flag is reset. Helpers build the intent the goods detail would send and wait until
 * the bank choices have loaded. A shared flow posts an address the way the address list does,
 * submits, and confirms the SMS code. The cases cover unpaid and paid orders, addresses not
 * carried to the next order, refusing an order without an address, cent-exact totals, the pay way
 * choice, deleted cards, and tapping bind card too early.
 */
package com.project.module_shop;

import static com.project.module_shop.ShopTesting.await;
import static com.project.module_shop.ShopTesting.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.module_shop.view.activity.OrderConfirmActivity;
import com.project.module_shop.view.activity.OrderSuccessActivity;
import com.quarono.jdt.Backend;
import com.quarono.jdt.server.Db;
import com.valmetec.module_my.view.activity.AddressListActivity;
import com.valmetec.module_my.view.activity.GoodsOrderDetailActivity;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OrderConfirmTest {

    @Before
    public void server() {
        Backend.signIn(1);
        ShopTesting.bankCard();
        // The address arrives as a sticky event. Without clearing, one test's address would
        // prefill the next test's screen.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void unpaid() {
        // The paid flag is shared Backend state, so it is reset even when a test fails.
        Backend.get().setPaid(false);
    }

    /** The bundle FragmentGoodDetail sends for amount pieces of spec 101 at this price. */
    private static Intent goods(int amount, String price) {
        // The spec JSON, the freight JSON and goods_num all carry the same amount, and the screen
        // relies on them agreeing.
        return new Intent()
                .putExtra("goods_spec_id", "{\"goods_spec_id\":101,\"goods_id\":1,\"amount\":" + amount + "}")
                .putExtra("goods_freight", "{\"goods_spec_id\":101,\"amount\":" + amount + "}")
                .putExtra("goods_num", amount).putExtra("goods_img", "").putExtra("goods_name", "有机绿茶礼盒")
                .putExtra("goods_price", price).putExtra("goods_order_type", "1");
    }

    /** The screen for amount pieces of spec 101 (128.00 each). */
    private static OrderConfirmActivity confirm(int amount) throws Exception {
        return confirm(amount, "128.00");
    }

    private static OrderConfirmActivity confirm(int amount, String price) throws Exception {
        final OrderConfirmActivity activity = Robolectric.buildActivity(OrderConfirmActivity.class, goods(amount, price)).setup().visible().get();
        // A filled bank group means the pay types have arrived, so the screen is ready for input.
        await(() -> ((RadioGroup) activity.findViewById(R.id.payBank_choose)).getChildCount() > 0);
        return activity;
    }

    /** Picks the address as the address list does, then submits and confirms with the SMS code. */
    private static OrderConfirmActivity submitAndConfirm() throws Exception {
        final OrderConfirmActivity activity = confirm(1);
        // A sticky post is delivered to the subscribed screen and is still there for any
        // subscriber that registers later, as with the address list.
        EventBusUtil.sendStickyEvent(new MessageEvent<>("address_detail", ShopTesting.address()));
        final TextView total = activity.findViewById(R.id.tv_total_num);
        // The total is 128.00 plus 10.0 freight for one piece. Waiting on it makes sure the
        // address and freight have arrived before submitting.
        await(() -> total.getText().toString().equals("合计：¥ 138.0"));
        click(activity.findViewById(R.id.order_sure_pay));
        ShopTesting.confirmSmsCode();
        return activity;
    }

    @Test
    public void orderIsKeptAndRefusedWhileThePaymentIsUnpaid() throws Exception {
        int before = Backend.get().db.table("orders").size();
        final OrderConfirmActivity activity = submitAndConfirm();
        // When payment is unpaid the order row stays with status "10", total "138.00" and a copy
        // of the address, but no success page opens.
        await(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, Backend.get().db.table("orders").size());
        Map<String, Object> order = ShopTesting.lastOrder();
        assertEquals("10", order.get("order_status"));
        assertEquals("138.00", order.get("total_price"));
        assertEquals("张三", Db.get(order, "address.name"));
        assertEquals(null, Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void paidOrderShowsTheSuccessPageWhichLeadsToTheOrderPaidWithItsAddress() throws Exception {
        Backend.get().setPaid(true);
        OrderConfirmActivity activity = submitAndConfirm();
        // The success page starts asynchronously, so the test peeks until it appears before taking
        // it from the queue.
        await(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderSuccessActivity.class.getName(), next.getComponent().getClassName());
        // SPUtil.get returns the stored Integer, so it is cast to int and widened to long to
        // compare with the order id.
        assertEquals(Db.l(ShopTesting.lastOrder().get("id")), (long) (int) SPUtil.get(activity, SPKey.SP_ORDER_ID, -1));
        // The payment row found by order_no must be at status 5 once paid.
        assertEquals(5L, Db.l(Backend.get().db.find("payments", "order_sn", ShopTesting.lastOrder().get("order_no")).get("status")));

        OrderSuccessActivity success = Robolectric.buildActivity(OrderSuccessActivity.class, next).setup().get();
        click(success.findViewById(R.id.rtv_btn_order_detail));
        // Opening the order detail also finishes the success page.
        assertTrue(success.isFinishing());
        GoodsOrderDetailActivity detail = Robolectric.buildActivity(GoodsOrderDetailActivity.class,
                Shadows.shadowOf(success).getNextStartedActivity()).setup().get();
        await(() -> "已付款".equals(((TextView) detail.findViewById(R.id.order_detail_state)).getText().toString()));
        // The detail shows the name and phone of the address that was posted with the order.
        assertEquals("收货人：张三   电话：13800138000", ((TextView) detail.findViewById(R.id.tv_order_man)).getText().toString());
    }

    @Test
    public void anAddressPickedForAnOrderDoesNotFillTheNextOrder() throws Exception {
        // This call ensures the account has an address, so the address list has a row to pick.
        ShopTesting.address();
        OrderConfirmActivity first = confirm(1);
        click(first.findViewById(R.id.address_select));
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, Shadows.shadowOf(first).getNextStartedActivity()).setup().visible().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        click(ShopTesting.item(rows, 0));
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_address_content).getVisibility());
        // A new confirmation screen shows no address, so a pick applies only to the order it was
        // made for.
        assertEquals(View.GONE, confirm(1).findViewById(R.id.ll_address_content).getVisibility());
    }

    @Test
    public void noOrderWithoutAnAddressAndFreightIsFreeFromTheThreshold() throws Exception {
        int before = Backend.get().db.table("orders").size();
        final OrderConfirmActivity activity = confirm(2);
        click(activity.findViewById(R.id.order_sure_pay));
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        // Without an address, submitting only shows a toast and no order row is written.
        assertEquals(before, Backend.get().db.table("orders").size());

        EventBusUtil.sendStickyEvent(new MessageEvent<>("address_detail", ShopTesting.address()));
        final TextView freight = activity.findViewById(R.id.tv_order_yun);
        // With two pieces (256.00 of goods) the freight comes to 0.
        await(() -> freight.getText().toString().equals("¥ 0.0"));
    }

    @Test
    public void decimalPriceTimesTheQuantityIsTotalledInExactCents() throws Exception {
        // Exact cents matter here: 3 × 19.90 in double arithmetic is 59.699999999999996, yet the
        // labels must read 59.7.
        final OrderConfirmActivity activity = confirm(3, "19.90");
        assertEquals("¥ 59.7", ((TextView) activity.findViewById(R.id.tv_order_total)).getText().toString());
        EventBusUtil.sendStickyEvent(new MessageEvent<>("address_detail", ShopTesting.address()));
        // The freight also comes to 0 here, so the total equals the goods sum.
        await(() -> "¥ 0.0".equals(((TextView) activity.findViewById(R.id.tv_order_yun)).getText().toString()));
        assertEquals("合计：¥ 59.7", ((TextView) activity.findViewById(R.id.tv_total_num)).getText().toString());
    }

    @Test
    public void weChatPayIsOfferedBesideThePickedCard() throws Exception {
        OrderConfirmActivity activity = confirm(1);
        RadioGroup ways = activity.findViewById(R.id.payWay_choose);
        assertEquals(2, ways.getChildCount());
        // Before any tap the checked pay way has id 1. Tapping child 0 must clear the bank choice
        // so no card stays selected for it.
        assertEquals(1, ways.getCheckedRadioButtonId());
        click(ways.getChildAt(0));
        assertEquals(-1, ((RadioGroup) activity.findViewById(R.id.payBank_choose)).getCheckedRadioButtonId());
    }

    @Test
    public void deletedCardsTakeTheirOwnRowsAndADeletedPickedCardIsNotPaidWith() throws Exception {
        ShopTesting.threeBankCards();
        int before = Backend.get().db.table("orders").size();
        OrderConfirmActivity activity = confirm(1);
        EventBusUtil.sendStickyEvent(new MessageEvent<>("address_detail", ShopTesting.address()));
        // The helper deletes the picked card, then the others, and presses pay. No order may be
        // written with a deleted card.
        ShopTesting.deletePickedCardThenTheOthers(activity.findViewById(R.id.payBank_choose), activity.findViewById(R.id.order_sure_pay));
        assertEquals(before, Backend.get().db.table("orders").size());
    }

    @Test
    public void bindCardTappedBeforeThePayTypesAnswerOpensNothing() throws Exception {
        // The screen is built without the pay types answer arriving, so the bind card row is
        // tapped while that request is still pending.
        OrderConfirmActivity activity = ShopTesting.unanswered(OrderConfirmActivity.class, goods(1, "128.00"));
        click(activity.findViewById(R.id.rl_bind_card));
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }
}
