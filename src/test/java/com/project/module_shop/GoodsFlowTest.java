package com.project.module_shop;

import static com.project.module_shop.ShopTesting.await;
import static com.project.module_shop.ShopTesting.click;
import static com.project.module_shop.ShopTesting.dialogRoot;
import static com.project.module_shop.ShopTesting.item;
import static com.project.module_shop.ShopTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.module_shop.view.activity.GoodsDetailActivity;
import com.project.module_shop.view.activity.OrderConfirmActivity;
import com.project.module_shop.view.activity.UpdateBagDetailActivity;
import com.quarono.jdt.Backend;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmetec.core.view.MainTaskActivity;
import com.welberix.android.baseUtils.widget.ParityAddDelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodsFlowTest {

    @Before
    public void server() {
        Backend.signIn(1);
    }

    @Test
    public void shopTabListsGoodsPageByPageAndOpensTheDetail() throws Exception {
        MainTaskActivity main = Robolectric.buildActivity(MainTaskActivity.class).setup().visible().get();
        main.selectTab(2);
        final RecyclerView list = main.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);

        SmartRefreshLayout refresh = main.findViewById(R.id.smart_refresh);
        refresh.autoLoadMore();
        await(() -> list.getAdapter().getItemCount() == 12);

        click(item(list, 1));
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("goods_id", -1));
    }

    @Test
    public void pickedSpecItsPriceAndCountGoToTheOrderAndEmptyStockIsRefused() throws Exception {
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("goods_id", 1)).setup().visible().get();
        final TextView name = detail.findViewById(R.id.tv_detail_good_name);
        await(() -> "有机绿茶礼盒".equals(name.getText().toString()));
        // the material tab lists the goods' experience posts
        await(() -> ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);

        click(detail.findViewById(R.id.rl_select_style));
        RecyclerView specs = dialogRoot().findViewById(R.id.dialogRecyclerView);
        item(specs, 2).performClick();   // 500g
        item(specs, 5).performClick();   // 礼盒 -> 12_22, 5 in stock
        ParityAddDelView count = dialogRoot().findViewById(R.id.parityAddDelView);
        count.setNumber(2);
        click(dialogRoot().findViewById(R.id.ll_btn_submit));
        Intent order = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getStringExtra("goods_spec_id").contains("\"goods_spec_id\":104"));
        assertEquals(2, order.getIntExtra("goods_num", 0));
        assertEquals("1", order.getStringExtra("goods_order_type"));
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, order).setup().get();
        assertEquals("¥ 258.00", ((TextView) confirm.findViewById(R.id.tv_order_price)).getText().toString());

        click(detail.findViewById(R.id.ll_btn_buy));
        item(specs, 4).performClick();   // 简装 -> 12_21, none in stock
        click(dialogRoot().findViewById(R.id.ll_btn_submit));
        assertEquals("库存不足，请选择其它商品", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Shadows.shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void giftBagBuyGoesToTheOrderAsAGiftBagOrder() throws Exception {
        UpdateBagDetailActivity bag = Robolectric.buildActivity(UpdateBagDetailActivity.class,
                new Intent().putExtra("gift_bag_id", 1)).setup().visible().get();
        final TextView name = bag.findViewById(R.id.tv_detail_good_name);
        await(() -> "银卡会员礼包".equals(name.getText().toString()));
        click(bag.findViewById(R.id.ll_btn_buy));
        Intent order = Shadows.shadowOf(bag).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("2", order.getStringExtra("goods_order_type"));
        assertEquals(1, order.getIntExtra("goods_giftbag_id", -1));
        assertEquals("3001", order.getStringExtra("goods_spec_id"));
    }
}
