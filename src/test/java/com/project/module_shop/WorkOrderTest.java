package com.project.module_shop;

import static com.project.module_shop.ShopTesting.await;
import static com.project.module_shop.ShopTesting.click;
import static org.junit.Assert.assertEquals;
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
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WorkOrderTest {

    @Before
    public void server() {
        Backend.signIn(1);
        ShopTesting.bankCard();
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** From the work-badge page to its order screen, with an address picked. */
    private static ShopWorkOrderActivity orderScreen() throws Exception {
        ShopWorkDetailActivity detail = Robolectric.buildActivity(ShopWorkDetailActivity.class).setup().visible().get();
        await(() -> "工牌办理服务".equals(((TextView) detail.findViewById(R.id.tv_work_name)).getText().toString()));
        click(detail.findViewById(R.id.tv_btn_buy));
        Intent next = Shadows.shadowOf(detail).getNextStartedActivity();
        ShopWorkOrderActivity order = Robolectric.buildActivity(ShopWorkOrderActivity.class, next).setup().visible().get();
        await(() -> ((RadioGroup) order.findViewById(R.id.pay_bank_choose)).getChildCount() > 0);
        EventBusUtil.sendStickyEvent(new MessageEvent<>("address_detail", ShopTesting.address()));
        await(() -> "合计：¥ 105.0".equals(((TextView) order.findViewById(R.id.tv_total_num)).getText().toString()));
        return order;
    }

    @Test
    public void certificateOrderIsKeptUnpaidAndCanBePaidLaterFromItsOrder() throws Exception {
        ShopWorkOrderActivity order = orderScreen();
        ((EditText) order.findViewById(R.id.et_cert_name)).setText("张三");
        click(order.findViewById(R.id.et_cert_sex));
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
        assertEquals("男", Db.get(row, "cert_detail.sex"));
        assertEquals("身份证", Db.get(row, "cert_detail.id_type"));

        // the order list pays an existing order: no spec, the order id
        ShopWorkOrderActivity again = Robolectric.buildActivity(ShopWorkOrderActivity.class, new Intent()
                .putExtra("goods_spec_id", "").putExtra("goods_freight", "").putExtra("goods_num", 1).putExtra("goods_price", "99.00")
                .putExtra("order_id", (int) Db.l(row.get("id"))).putExtra("goods_order_no", (String) row.get("order_no"))).setup().visible().get();
        await(() -> "张三".equals(((TextView) again.findViewById(R.id.et_cert_name)).getText().toString()));
        assertEquals("合计：¥ 105.0", ((TextView) again.findViewById(R.id.tv_total_num)).getText().toString());
    }

    @Test
    public void certificateOrderNeedsTheApplier() throws Exception {
        int before = Backend.get().db.table("orders").size();
        ShopWorkOrderActivity order = orderScreen();
        click(order.findViewById(R.id.order_sure_pay));
        await(() -> "请填写姓名".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, Backend.get().db.table("orders").size());
    }

    @Test
    public void shippedWorkOrderIsReceivedFromItsDetail() throws Exception {
        Map<String, Object> row = Backend.get().db.insert("orders", Db.row("order_type", "3", "user_id", 1, "order_no", "SO1", "total_price", "105.00",
                "order_status", "50", "pay_status", "20", "freight_status", "20", "receipt_status", "10", "payment_code", "bank_pay",
                "express_company", "顺丰速运", "express_no", "SF100", "goods_list", Arrays.asList(Db.row("goods_name", "工牌办理服务", "images", "", "total_num", 1, "total_price", "99.00")),
                "address", Db.row("name", "张三", "phone", "13800138000", "detail", "世纪大道1号", "province", "上海市", "city", "上海市", "region", "浦东新区"),
                "cert_detail", Db.row("applier", "张三", "sex", "男", "id_type", "身份证", "id_num", "310101199001011234", "id_img", "")));
        row.put("order_id", row.get("id"));
        ShopWorkOrderWinActivity win = Robolectric.buildActivity(ShopWorkOrderWinActivity.class,
                new Intent().putExtra("order_id", (int) Db.l(row.get("id")))).setup().visible().get();
        await(() -> "已发货".equals(((TextView) win.findViewById(R.id.order_detail_state)).getText().toString()));
        assertEquals(View.VISIBLE, win.findViewById(R.id.rl_bottom_btn).getVisibility());

        click(win.findViewById(R.id.order_detail_sure));
        await(win::isFinishing);
        assertEquals("20", row.get("receipt_status"));
        assertEquals("30", row.get("order_status"));
    }
}
