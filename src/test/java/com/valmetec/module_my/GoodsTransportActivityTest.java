package com.valmetec.module_my;

import static com.valmetec.module_my.MyOrderTestKit.await;
import static com.valmetec.module_my.MyOrderTestKit.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.valmetec.module_my.view.activity.GoodsTransportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoodsTransportActivityTest {

    @Test
    public void showsTheCarrierTheNumberAndTheTrackingStepsEvenWithoutAnImage() throws Exception {
        MyOrderTestKit.signIn();
        Intent i = new Intent().putExtra("goods_price", "158.00").putExtra("goods_num", 2).putExtra("goods_order_id", 102)
                .putExtra("goods_name", "家用按摩仪");
        GoodsTransportActivity a = Robolectric.buildActivity(GoodsTransportActivity.class, i).setup().get();
        await(() -> "SF1234567890".equals(text(a, R.id.transport_order)));
        assertEquals("顺丰速运", text(a, R.id.transport_company));
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals("快件已签收", ((android.widget.TextView) MyOrderTestKit.row(rv, 0).findViewById(R.id.tv_trace_context)).getText().toString());
    }
}
