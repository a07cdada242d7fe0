/*
 * Robolectric tests cover the work-badge order flow against the in-process backend. They check a
 * certificate order with applier details that stays unpaid and is later paid from its order id,
 * card deletion, the missing-name check, and the shipped order's detail with receipt and
 * logistics. Each test is signed in as user 1 with a bound card and starts with no sticky EventBus
 * events. The order screen gets its address as a sticky "address_detail" event, so only the
 * address a test sends is there. The order screen's intent is taken from the detail page's own buy
 * tap, and shipped() inserts order rows that the detail screen loads by id.
 */
package com.project.module_shop;

import static com.project.module_shop.ShopTesting.await;
import static com.project.module_shop.ShopTesting.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.project.module_shop.view.activity.ShopWorkDetailActivity;
import com.project.module_shop.view.activity.ShopWorkOrderActivity;
import com.project.module_shop.view.activity.ShopWorkOrderWinActivity;
import com.quarono.jdt.Backend;
import com.quarono.jdt.server.Db;
import com.valmetec.module_my.view.activity.GoodsTransportActivity;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WorkOrderTest {

    @Before
    public void server() {
        Backend.signIn(1);
        ShopTesting.bankCard();
        // Sticky events stay on the default bus across tests, so any address left by an earlier
        // test is removed.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void unpaid() {
        Backend.get().setPaid(false);
    }

    /** What the work-badge page opens its order screen with. */
    private static Intent orderIntent() throws Exception {
        // The detail page is opened for real and its buy tap's intent is returned, so the order
        // screen gets the same extras the page sends.
        ShopWorkDetailActivity detail = Robolectric.buildActivity(ShopWorkDetailActivity.class).setup().visible().get();
        await(() -> "工牌办理服务".equals(((TextView) detail.findViewById(R.id.tv_work_name)).getText().toString()));
        click(detail.findViewById(R.id.tv_btn_buy));
        return Shadows.shadowOf(detail).getNextStartedActivity();
    }

    /** From the work-badge page to its order screen, with an address picked. */
    private static ShopWorkOrderActivity orderScreen() throws Exception {
        ShopWorkOrderActivity order = Robolectric.buildActivity(ShopWorkOrderActivity.class, orderIntent()).setup().visible().get();
        await(() -> ((RadioGroup) order.findViewById(R.id.pay_bank_choose)).getChildCount() > 0);
        // The address goes through the sticky event the address list uses. The wait on the 105.0
        // total confirms the screen has taken it in.
        EventBusUtil.sendStickyEvent(new MessageEvent<>("address_detail", ShopTesting.address()));
        await(() -> "合计：¥ 105.0".equals(((TextView) order.findViewById(R.id.tv_total_num)).getText().toString()));
        return order;
    }

    @Test
    public void certificateOrderIsKeptUnpaidAndCanBePaidLaterFromItsOrder() throws Exception {
        ShopWorkOrderActivity order = orderScreen();
        ((EditText) order.findViewById(R.id.et_cert_name)).setText("张三");
        click(order.findViewById(R.id.et_cert_sex));
        // The first entry of each picker gives 男 and 身份证, which the stored cert_detail must then
        // hold.
        ShopTesting.pick(0);
        click(order.findViewById(R.id.et_cert_type));
        ShopTesting.pick(0);
        ((EditText) order.findViewById(R.id.et_cert_number)).setText("310101199001011234");
        click(order.findViewById(R.id.order_sure_pay));
        ShopTesting.confirmSmsCode();
        await(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> row = ShopTesting.lastOrder();
        assertEquals("3", row.get("order_type"));
        assertEquals("105.00", row.get("total_price"));
        // Db.get follows the dotted path into the nested cert_detail map.
        assertEquals("男", Db.get(row, "cert_detail.sex"));
        assertEquals("身份证", Db.get(row, "cert_detail.id_type"));

        // the order list pays an existing order: no spec, the order id
        ShopWorkOrderActivity again = Robolectric.buildActivity(ShopWorkOrderActivity.class, new Intent()
                .putExtra("goods_spec_id", "").putExtra("goods_freight", "").putExtra("goods_num", 1).putExtra("goods_price", "99.00")
                .putExtra("order_id", (int) Db.l(row.get("id"))).putExtra("goods_order_no", (String) row.get("order_no"))).setup().visible().get();
        // Opened for an existing order with an empty spec, the screen reloads the applier and the
        // 105.0 total from that order rather than from the 99.00 price extra.
        await(() -> "张三".equals(((TextView) again.findViewById(R.id.et_cert_name)).getText().toString()));
        assertEquals("合计：¥ 105.0", ((TextView) again.findViewById(R.id.tv_total_num)).getText().toString());

        Backend.get().setPaid(true);
        await(() -> ((RadioGroup) again.findViewById(R.id.pay_bank_choose)).getChildCount() > 0);
        click(again.findViewById(R.id.order_sure_pay));
        ShopTesting.confirmSmsCode();
        await(() -> Shadows.shadowOf(again).peekNextStartedActivity() != null);
        // The preference is read back with an int default, so it arrives as an Integer and is
        // widened to long to match the row id.
        assertEquals(Db.l(row.get("id")), (long) (int) SPUtil.get(again, SPKey.SP_ORDER_ID, -1));
    }

    @Test
    public void deletedCardsTakeTheirOwnRowsAndADeletedPickedCardIsNotPaidWith() throws Exception {
        ShopTesting.threeBankCards();
        int before = Backend.get().db.table("orders").size();
        ShopWorkOrderActivity order = orderScreen();
        ShopTesting.deletePickedCardThenTheOthers(order.findViewById(R.id.pay_bank_choose), order.findViewById(R.id.order_sure_pay));
        // Deleting the picked card and then being refused at pay must not create any order.
        assertEquals(before, Backend.get().db.table("orders").size());
    }

    @Test
    public void bindCardTappedBeforeThePayTypesAnswerOpensNothing() throws Exception {
        // orderIntent runs the detail page normally first. Only the order screen is built while
        // requests are held.
        ShopWorkOrderActivity order = ShopTesting.unanswered(ShopWorkOrderActivity.class, orderIntent());
        click(order.findViewById(R.id.rl_bind_card));
        assertNull(Shadows.shadowOf(order).getNextStartedActivity());
    }

    @Test
    public void certificateOrderNeedsTheApplier() throws Exception {
        int before = Backend.get().db.table("orders").size();
        ShopWorkOrderActivity order = orderScreen();
        click(order.findViewById(R.id.order_sure_pay));
        // With an address but no applier name, paying is refused with 请填写姓名 (please fill in the
        // name) and no order is created.
        await(() -> "请填写姓名".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, Backend.get().db.table("orders").size());
    }

    /** A shipped work order of the seeded user with these goods lines. */
    private static Map<String, Object> shipped(List<Object> goods) {
        // Status "50" with freight "20" and receipt "10" is the state the detail screen shows as
        // 已发货 (shipped). insert hands back the stored row, which carries its new id.
        Map<String, Object> row = Backend.get().db.insert("orders", Db.row("order_type", "3", "user_id", 1, "order_no", "SO1", "total_price", "105.00",
                "order_status", "50", "pay_status", "20", "freight_status", "20", "receipt_status", "10", "payment_code", "bank_pay",
                "express_company", "顺丰速运", "express_no", "SF100", "goods_list", goods,
                "address", Db.row("name", "张三", "phone", "13800138000", "detail", "世纪大道1号", "province", "上海市", "city", "上海市", "region", "浦东新区"),
                "cert_detail", Db.row("applier", "张三", "sex", "男", "id_type", "身份证", "id_num", "310101199001011234", "id_img", "")));
        // The new id is copied into order_id as well, so the row holds it under both keys.
        row.put("order_id", row.get("id"));
        return row;
    }

    private static ShopWorkOrderWinActivity detail(Map<String, Object> row) throws Exception {
        ShopWorkOrderWinActivity win = Robolectric.buildActivity(ShopWorkOrderWinActivity.class,
                new Intent().putExtra("order_id", (int) Db.l(row.get("id")))).setup().visible().get();
        // Returns only once the screen has loaded the order and shows it as shipped.
        await(() -> "已发货".equals(((TextView) win.findViewById(R.id.order_detail_state)).getText().toString()));
        return win;
    }

    @Test
    public void shippedWorkOrderIsReceivedFromItsDetail() throws Exception {
        Map<String, Object> row = shipped(Arrays.asList((Object) Db.row("goods_name", "工牌办理服务", "images", "", "total_num", 1, "total_price", "99.00")));
        ShopWorkOrderWinActivity win = detail(row);
        // A shipped order shows its bottom buttons, which hold the receive action.
        assertEquals(View.VISIBLE, win.findViewById(R.id.rl_bottom_btn).getVisibility());

        click(win.findViewById(R.id.order_detail_sure));
        await(win::isFinishing);
        // Receiving finishes the screen and changes the same row map in place to receipt "20" and
        // order status "30".
        assertEquals("20", row.get("receipt_status"));
        assertEquals("30", row.get("order_status"));
    }

    @Test
    public void logisticsOpenForAWorkOrderWithoutGoodsLines() throws Exception {
        // An empty goods list must still let the logistics button open; the finally step removes
        // the inserted row.
        Map<String, Object> row = shipped(new ArrayList<>());
        try {
            ShopWorkOrderWinActivity win = detail(row);
            click(win.findViewById(R.id.order_detail_look_car));
            Intent next = Shadows.shadowOf(win).getNextStartedActivity();
            assertEquals(GoodsTransportActivity.class.getName(), next.getComponent().getClassName());
            // The logistics screen gets the order id as goods_order_id, read with a -1 default.
            assertEquals(Db.l(row.get("id")), next.getIntExtra("goods_order_id", -1));
        } finally {
            Backend.get().db.table("orders").remove(row);
        }
    }
}
