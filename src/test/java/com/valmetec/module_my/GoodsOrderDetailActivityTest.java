/*
 * Opens GoodsOrderDetailActivity for orders the test first puts into a given state, then checks
 * what the screen shows and what confirming receipt does. A shipped order moves to status 30 and
 * the screen closes. An order not yet shipped only raises a toast, and its status stays 40.
 */
package com.valmetec.module_my;

import static com.valmetec.module_my.MyOrderTestKit.await;
import static com.valmetec.module_my.MyOrderTestKit.order;
import static com.valmetec.module_my.MyOrderTestKit.setState;
import static com.valmetec.module_my.MyOrderTestKit.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valmetec.module_my.view.activity.GoodsOrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodsOrderDetailActivityTest {

    @Before
    public void setUp() {
        MyOrderTestKit.signIn();
    }

    /**
     * open waits for the order number text to fill, because the details arrive after setup and
     * every assertion reads them.
     */
    private static GoodsOrderDetailActivity open(int orderId) throws InterruptedException {
        GoodsOrderDetailActivity a = Robolectric.buildActivity(GoodsOrderDetailActivity.class,
                new Intent().putExtra("order_id", orderId).putExtra("order_type", "1")).setup().get();
        await(() -> !text(a, R.id.order_detail_no).isEmpty());
        return a;
    }

    @Test
    public void showsTheOrderAndConfirmingReceiptCompletesIt() throws Exception {
        setState(102, "50", "20", "10");
        GoodsOrderDetailActivity a = open(102);
        assertEquals("已发货", text(a, R.id.tv_order_detail_state));
        assertEquals("JD20240228102", text(a, R.id.order_detail_no));
        assertEquals("广东省深圳市南山区科技园一路1号", text(a, R.id.tv_order_address));
        assertEquals("[顺丰速运]安排投递，快递员电话：无", text(a, R.id.tv_order_company));
        a.findViewById(R.id.order_detail_sure_accept).performClick();
        await(a::isFinishing);
        assertEquals("30", order(102).get("order_status"));
    }

    @Test
    public void confirmingReceiptOfAnUnshippedOrderOnlyWarns() throws Exception {
        // The first state string is the order_status checked at the end, so "40" here must still
        // be "40" after the click.
        setState(106, "40", "10", "10");
        GoodsOrderDetailActivity a = open(106);
        assertEquals("已付款", text(a, R.id.tv_order_detail_state));
        a.findViewById(R.id.order_detail_sure_accept).performClick();
        // No finish is awaited in this case, so idle is called before the latest toast is read.
        MyOrderTestKit.idle();
        assertEquals("亲，该订单还未发货", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals("40", order(106).get("order_status"));
    }
}
