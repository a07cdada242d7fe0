/*
 * Tests of the order list screen, whose starting tab is set by the order_type_point extra. Each
 * test works on a fresh copy of a seeded order made by MyOrderTestKit.copy, which gives it the
 * highest id and the chosen status codes, so it appears first and the seeded orders keep their
 * state. open builds the activity on a tab, rows reads the adapter's data, position finds an
 * order's index, and click lays out that row and taps a button in it. Every wait goes through
 * MyOrderTestKit.await, which sleeps 50 ms and idles the main looper up to 100 times.
 */
package com.valmetec.module_my;

import static com.valmetec.module_my.MyOrderTestKit.await;
import static com.valmetec.module_my.MyOrderTestKit.order;
import static com.valmetec.module_my.MyOrderTestKit.copy;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.valmetec.module_my.adapter.MyOrderAdapter;
import com.valmetec.module_my.module.MyOrderBean;
import com.valmetec.module_my.view.activity.MyOrderDataActivity;
import com.valmetec.router.RouterCore.IShopProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyOrderDataActivityTest {

    @Before
    public void setUp() {
        MyOrderTestKit.signIn();
    }

    private static MyOrderDataActivity open(int tab) {
        return Robolectric.buildActivity(MyOrderDataActivity.class, new Intent().putExtra("order_type_point", tab)).setup().get();
    }

    private static List<MyOrderBean.DataBean.ListBean> rows(MyOrderDataActivity a) {
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        return ((MyOrderAdapter) rv.getAdapter()).getData();
    }

    /**
     * Linear scan by order_id that returns -1 when the order is not listed; the tests use that
     * value to check that a row has gone.
     */
    private static int position(MyOrderDataActivity a, int orderId) {
        List<MyOrderBean.DataBean.ListBean> rows = rows(a);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getOrder_id() == orderId) return i;
        }
        return -1;
    }

    private static void click(MyOrderDataActivity a, int orderId, int button) {
        // MyOrderTestKit.row lays the list out 20000 px tall so the row has a view holder; callers
        // await position >= 0 first, because the lookup needs a real position.
        MyOrderTestKit.row(a.findViewById(R.id.recycler_view), position(a, orderId)).findViewById(button).performClick();
    }

    @Test
    public void unpaidTabListsOnlyUnpaidOrdersAndCancelCancelsOne() throws Exception {
        // Status "10" makes setState set pay_status to "10"; any status other than "10" or "20"
        // would set it to "20".
        int id = copy(101, "10", "10", "10");
        MyOrderDataActivity a = open(1);
        await(() -> position(a, id) >= 0);
        // Tab 1 must list only orders with status "10".
        for (MyOrderBean.DataBean.ListBean r : rows(a)) assertEquals("10", r.getOrder_status());
        click(a, id, R.id.order_cancel);
        // The backend change is awaited first, then the shown row at its current position.
        await(() -> "20".equals(order(id).get("order_status")));
        await(() -> "20".equals(rows(a).get(position(a, id)).getOrder_status()));
    }

    @Test
    public void confirmingReceiptOfAShippedOrderCompletesIt() throws Exception {
        // A status of "50" with freight "20" stands for a shipped order here, and its pay_status
        // becomes "20".
        int id = copy(102, "50", "20", "10");
        MyOrderDataActivity a = open(2);
        await(() -> position(a, id) >= 0);
        click(a, id, R.id.order_sure_shou);
        // Confirming receipt moves the order to status "30" and sets receipt_status to "20".
        await(() -> "30".equals(order(id).get("order_status")));
        assertEquals("20", order(id).get("receipt_status"));
    }

    @Test
    public void payingAnUnpaidOrderHandsItsNumberAndPriceToTheShopPayScreen() throws Exception {
        int id = copy(101, "10", "10", "10");
        List<Object[]> calls = new ArrayList<>();
        // A recording proxy replaces the shop provider; its route group is path.split("/")[1],
        // which is "module_shop" for this path.
        MyOrderTestKit.fakeProvider("/module_shop/view/activity", IShopProvider.class, calls);
        MyOrderDataActivity a = open(1);
        await(() -> position(a, id) >= 0);
        click(a, id, R.id.order_pay);
        // Element 0 of each recorded call is the method name, so element 2 is the call's second
        // argument, the Bundle.
        assertEquals("goGoodsPayActivity", calls.get(0)[0]);
        Bundle b = (Bundle) calls.get(0)[2];
        // The order number and price come from seeded order 101, because copy keeps its fields.
        assertEquals("JD20240301101", b.getString("goods_order_no"));
        assertEquals("89.00", b.getString("goods_price"));
        assertEquals("1", b.getString("goods_order_type"));
    }

    @Test
    public void deletingACancelledOrderRemovesIt() throws Exception {
        int id = copy(107, "20", "10", "10");
        MyOrderDataActivity a = open(0);
        await(() -> position(a, id) >= 0);
        click(a, id, R.id.order_del);
        // Both the backend row and the listed row must be gone.
        await(() -> order(id) == null && position(a, id) < 0);
    }

    @Test
    public void theToEvaluateTabLeavesOutEvaluatedOrders() throws Exception {
        int id = copy(103, "30", "20", "20");
        order(id).put("is_comment", 1);
        MyOrderDataActivity a = open(3);
        // idle runs ten 50 ms rounds, which gives the request time to answer before the absence of
        // the row is checked.
        MyOrderTestKit.idle();
        assertEquals(-1, position(a, id));
        order(id).put("is_comment", 0);
        // A new activity is opened because the first one already holds its loaded list.
        MyOrderDataActivity b = open(3);
        await(() -> position(b, id) >= 0);
    }

    @Test
    public void switchingTabsDropsTheShownRowsAtOnceAndListsOnlyTheLastTabsOrders() throws Exception {
        copy(101, "10", "10", "10");
        int id = copy(102, "50", "20", "10");
        MyOrderDataActivity a = open(0);
        await(() -> position(a, id) >= 0);
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // A 400 px tall list lays out only a few rows, so its children show what is on screen
        // right after the tab switch.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 400);
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        rv.scrollBy(0, 3000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Straight after the switch and before any answer, every laid-out child must be the
            // empty view, meaning the old tab's rows were dropped at once.
            assertEquals(BaseQuickAdapter.EMPTY_VIEW, rv.getChildViewHolder(rv.getChildAt(i)).getItemViewType());
        }
        tabs.getTabAt(2).select();
        await(() -> position(a, id) >= 0);
        // Extra idling lets any late answer for tab 1 arrive; the list must still hold only status
        // "50" orders.
        MyOrderTestKit.idle();
        for (MyOrderBean.DataBean.ListBean r : rows(a)) assertEquals("50", r.getOrder_status());
    }
}
