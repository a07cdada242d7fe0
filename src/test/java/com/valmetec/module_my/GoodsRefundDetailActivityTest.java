/*
 * Covers a refund on order 104 through GoodsRefundDetailActivity. setUp takes the refund row from
 * the test database and puts the order into status 60 with prev_status 50. Each test sets the
 * refund status before opening the screen and waits for the matching state text. Cancelling a
 * waiting refund should close it and return the order to its prior status, and entering the return
 * shipment should move the refund to status 30 with the chosen carrier and number.
 */
package com.valmetec.module_my;

import static com.valmetec.module_my.MyOrderTestKit.await;
import static com.valmetec.module_my.MyOrderTestKit.order;
import static com.valmetec.module_my.MyOrderTestKit.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.quarono.jdt.Backend;
import com.valmetec.module_my.view.activity.GoodsRefundDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GoodsRefundDetailActivityTest {
    /**
     * This is the map found in the test database; the tests change it directly and later read back
     * values the activity wrote, which relies on it being the stored row.
     */
    private Map<String, Object> refund;

    @Before
    public void setUp() {
        MyOrderTestKit.signIn();
        refund = Backend.get().db.find("refunds", "order_id", 104);
        MyOrderTestKit.setState(104, "60", "20", "10").put("prev_status", "50");
    }

    private static GoodsRefundDetailActivity open(String state) throws InterruptedException {
        GoodsRefundDetailActivity a = Robolectric.buildActivity(GoodsRefundDetailActivity.class, new Intent().putExtra("order_id", 104)).setup().get();
        await(() -> state.equals(text(a, R.id.order_refund_state)));
        return a;
    }

    @Test
    public void cancellingAWaitingRefundClosesItAndRestoresTheOrder() throws Exception {
        refund.put("status", "10");
        // free_time is set three days (3 × 86,400,000 ms) ahead of now, in the yyyy-MM-dd HH:mm:ss
        // format.
        refund.put("free_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 3 * 86400000L)));
        GoodsRefundDetailActivity a = open("请等待卖家处理");
        assertEquals("空气净化器", text(a, R.id.order_refund_name));
        a.findViewById(R.id.refund_apply_cancel).performClick();
        // The sure button of the confirmation dialog carries out the cancellation.
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.sure).performClick();
        await(() -> "退款关闭".equals(text(a, R.id.order_refund_state)));
        assertEquals("40", refund.get("status"));
        // 50 is the prev_status set in setUp, so the order is expected back at the status it had
        // before the refund.
        assertEquals("50", order(104).get("order_status"));
        // Several idle passes let the later time update settle before the text is checked against
        // the date-time pattern.
        MyOrderTestKit.idle();
        MyOrderTestKit.idle();
        MyOrderTestKit.idle();
        assertTrue(text(a, R.id.order_refund_time).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }

    @Test
    public void sendingTheReturnDeliveryNumberMarksTheGoodsSent() throws Exception {
        refund.put("status", "20");
        GoodsRefundDetailActivity a = open("卖家已同意，请填写物流单号");
        a.findViewById(R.id.refund_delivery_info).performClick();
        Dialog delivery = ShadowDialog.getLatestDialog();
        delivery.getWindow().findViewById(R.id.tv_delivery_btn).performClick();
        // Pressing the carrier button opens a second dialog, so the test waits until the latest
        // dialog is a different one.
        await(() -> ShadowDialog.getLatestDialog() != delivery);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ((EditText) delivery.getWindow().findViewById(R.id.et_delivery_no)).setText("ZT0001");
        // The carrier was chosen at list index 1 and the number typed into the still-open delivery
        // dialog before this submit.
        delivery.getWindow().findViewById(R.id.sure).performClick();
        await(() -> "30".equals(refund.get("status")));
        assertEquals("中通快递", refund.get("express_company"));
        assertEquals("ZT0001", refund.get("express_no"));
        await(() -> "买家已发货".equals(text(a, R.id.order_refund_state)));
    }
}
