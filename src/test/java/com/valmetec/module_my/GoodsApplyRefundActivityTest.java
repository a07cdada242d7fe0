package com.valmetec.module_my;

import static com.valmetec.module_my.MyOrderTestKit.await;
import static com.valmetec.module_my.MyOrderTestKit.order;
import static com.valmetec.module_my.MyOrderTestKit.setState;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.quarono.jdt.Backend;
import com.valmetec.module_my.view.activity.GoodsApplyRefundActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GoodsApplyRefundActivityTest {

    @Before
    public void setUp() {
        MyOrderTestKit.signIn();
        Map<String, Object> f = Backend.get().db.find("refunds", "order_id", 106);
        if (f != null) Backend.get().db.table("refunds").remove(f);
        setState(106, "40", "10", "10");
    }

    private static GoodsApplyRefundActivity open() throws InterruptedException {
        Intent i = new Intent().putExtra("goods_price", "50.00").putExtra("goods_num", 1).putExtra("goods_order_id", 106)
                .putExtra("goods_name", "有机茶叶礼盒").putExtra("goods_img", "img/goods6.png");
        GoodsApplyRefundActivity a = Robolectric.buildActivity(GoodsApplyRefundActivity.class, i).setup().get();
        MyOrderTestKit.idle();
        return a;
    }

    private static void pick(GoodsApplyRefundActivity a, int view, int item) {
        ShadowLooper.idleMainLooper();
        a.findViewById(view).performClick();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(null, item, item);
    }

    @Test
    public void submittingTheChosenTypeAndReasonPutsTheOrderIntoRefund() throws Exception {
        GoodsApplyRefundActivity a = open();
        assertEquals("退款金额：¥50.00", MyOrderTestKit.text(a, R.id.tv_refund_price));
        pick(a, R.id.tv_select_type, 1);
        pick(a, R.id.tv_select_cause, 1);
        ((EditText) a.findViewById(R.id.et_refund_content)).setText("包装破损");
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.order_refund_submit).performClick();
        await(a::isFinishing);
        Map<String, Object> f = Backend.get().db.find("refunds", "order_id", 106);
        assertEquals("退货退款", f.get("type"));
        assertEquals("商品质量问题", f.get("reason"));
        assertEquals("50.00", f.get("refund_sum"));
        assertEquals("10", f.get("status"));
        assertEquals("60", order(106).get("order_status"));
    }

    @Test
    public void submittingWithoutChoosingATypeIsRefused() throws Exception {
        GoodsApplyRefundActivity a = open();
        a.findViewById(R.id.order_refund_submit).performClick();
        await(() -> "请选择退款类型".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals("40", order(106).get("order_status"));
    }
}
