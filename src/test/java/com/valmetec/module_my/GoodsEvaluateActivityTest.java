/*
 * Evaluates a completed order through GoodsEvaluateActivity. The test readies order 103 in the
 * test backend and posts the order as a sticky good_order_detail event for the screen to read. It
 * then picks a score, types a comment and submits, and checks the order's is_comment flag and the
 * stored goods_comments row.
 */
package com.valmetec.module_my;

import static com.valmetec.module_my.MyOrderTestKit.await;
import static com.valmetec.module_my.MyOrderTestKit.order;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.google.gson.Gson;
import com.quarono.jdt.Backend;
import com.valmetec.module_my.module.MyOrderBean;
import com.valmetec.module_my.view.activity.GoodsEvaluateActivity;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GoodsEvaluateActivityTest {

    @After
    public void tearDown() {
        // The good_order_detail event is sticky, so it is removed after the test to keep it out of
        // later tests on the same bus.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void evaluatingACompletedOrderRecordsTheScoresAndMarksItEvaluated() throws Exception {
        MyOrderTestKit.signIn();
        // The map setState returns is written to directly, resetting is_comment to 0 so the order
        // starts out not yet evaluated.
        MyOrderTestKit.setState(103, "30", "20", "20").put("is_comment", 0);
        MyOrderBean.DataBean.ListBean row = new Gson().fromJson("{\"order_id\":103,\"order_type\":\"1\",\"order_status\":\"30\","
                + "\"goods\":{\"goods_name\":\"精选保温杯\",\"images\":\"img/goods1.png\",\"total_num\":1,\"total_price\":\"89.00\"}}", MyOrderBean.DataBean.ListBean.class);
        EventBusUtil.sendStickyEvent(new MessageEvent<>("good_order_detail", row));
        GoodsEvaluateActivity a = Robolectric.buildActivity(GoodsEvaluateActivity.class).setup().get();
        assertEquals("精选保温杯", MyOrderTestKit.text(a, R.id.tv_goods_name));
        // Choosing radio1 is expected to store score "3", as asserted below.
        a.findViewById(R.id.radio1).performClick();
        ((EditText) a.findViewById(R.id.et_content_ping)).setText("保温效果不错");
        a.findViewById(R.id.btn_ping_submit).performClick();
        await(a::isFinishing);
        // Comparing as a long accepts whichever Number type the stored flag has.
        assertEquals(1L, ((Number) order(103).get("is_comment")).longValue());
        Map<String, Object> c = Backend.get().db.find("goods_comments", "order_id", 103);
        assertEquals("3", c.get("score"));
        assertEquals("保温效果不错", c.get("content"));
    }
}
