/*
 * Checks the logistics screen in two cases: reached from an order, and opened for an order id the
 * server lacks. The first test opens the order detail, taps the tracking view, and starts
 * GoodsTransportActivity with the intent that was recorded. The second installs a collecting
 * RxJava error handler to show that no error escapes and the step list stays empty.
 */
package com.valmetec.module_my;

import static com.valmetec.module_my.MyOrderTestKit.await;
import static com.valmetec.module_my.MyOrderTestKit.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.quarono.jdt.Backend;
import com.valmetec.module_my.view.activity.GoodsOrderDetailActivity;
import com.valmetec.module_my.view.activity.GoodsTransportActivity;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoodsTransportActivityTest {

    @Test
    public void trackingFromTheOrderShowsTheCarrierTheNumberAndTheOrdersOwnSteps() throws Exception {
        Backend.signIn(1);
        GoodsOrderDetailActivity detail = Robolectric.buildActivity(GoodsOrderDetailActivity.class,
                new Intent().putExtra("order_id", 102).putExtra("order_type", "1")).setup().get();
        // Waiting for the order number makes sure the details have loaded before the tracking view
        // is tapped.
        await(() -> !text(detail, R.id.order_detail_no).isEmpty());
        detail.findViewById(R.id.order_detail_look_car).performClick();
        // The recorded intent is reused unchanged, so the screen gets exactly the extras the order
        // screen put in it.
        Intent i = Shadows.shadowOf(detail).getNextStartedActivity();
        GoodsTransportActivity a = Robolectric.buildActivity(GoodsTransportActivity.class, i).setup().get();
        await(() -> "SF1234567890".equals(text(a, R.id.transport_order)));
        assertEquals("顺丰速运", text(a, R.id.transport_company));
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("快件已到达深圳南山网点", ((android.widget.TextView) MyOrderTestKit.row(rv, 0).findViewById(R.id.tv_trace_context)).getText().toString());
    }

    @Test
    public void anOrderTheServerNoLongerHasShowsNoSteps() throws Exception {
        Backend.signIn(1);
        List<Throwable> errors = new ArrayList<>();
        // Errors RxJava cannot deliver are collected instead of thrown, so the assertion below can
        // compare them with an empty list.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            GoodsTransportActivity a = Robolectric.buildActivity(GoodsTransportActivity.class,
                    new Intent().putExtra("goods_order_id", 999999)).setup().get();
            MyOrderTestKit.idle();
            assertEquals(new ArrayList<Throwable>(), errors);
            assertEquals(0, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        } finally {
            // reset restores RxJava's global hooks so the collecting handler does not leak into
            // other tests.
            RxJavaPlugins.reset();
        }
    }
}
