/*
 * These Robolectric tests run the shop screens against the in-process Backend, signed in as user 1
 * before each test. The first covers the shop tab: paging, rebinding a row between goods with and
 * without share earnings, opening the detail, and switching to an empty category. The second
 * covers the goods detail: picking a spec and a count sends the order confirmation its spec JSON,
 * count and order type, and an out-of-stock spec is refused. The third covers gift bags: a missing
 * bag's selector is tapped, and buying an existing bag sends a gift-bag order. Backend rows
 * changed by a test are put back.
 */
package com.project.module_shop;

import static com.project.module_shop.ShopTesting.await;
import static com.project.module_shop.ShopTesting.click;
import static com.project.module_shop.ShopTesting.dialogRoot;
import static com.project.module_shop.ShopTesting.item;
import static com.project.module_shop.ShopTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.module_shop.adpter.ShopMainAdapter;
import com.project.module_shop.bean.ShopMainBean;
import com.project.module_shop.view.activity.GoodsDetailActivity;
import com.project.module_shop.view.activity.OrderConfirmActivity;
import com.project.module_shop.view.activity.UpdateBagDetailActivity;
import com.quarono.jdt.Backend;
import com.quarono.jdt.server.Db;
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

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GoodsFlowTest {

    @Before
    public void server() {
        Backend.signIn(1);
    }

    /** The address Glide was last asked to load into this view. */
    private static Object loaded(View view) throws Exception {
        // Glide keeps its request in the view tag under its custom view target id. Its private
        // "model" field holds what was passed to load, so the test reads it by reflection and
        // depends on that field name.
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    @Test
    public void shopTabListsGoodsPageByPageAndOpensTheDetail() throws Exception {
        // This is the live table list, so the added category is served at once. The finally block
        // removes it even when an assertion fails.
        List<Map<String, Object>> categories = Backend.get().db.table("goods_categories");
        categories.add(Db.row("id", 9, "name", "新品"));
        try {
            MainTaskActivity main = Robolectric.buildActivity(MainTaskActivity.class).setup().visible().get();
            main.selectTab(2);
            final RecyclerView list = main.findViewById(R.id.recyclerView);
            // There are 11 positions: the category header at 0 plus the first page of goods.
            // Loading more later adds one, for 12.
            await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);

            // a row view of goods without share earnings, bound to goods with them and back, as scrolling does
            List<ShopMainBean.DataBean.ListBean> goods = ((ShopMainAdapter) list.getAdapter()).getData();
            // earning finds the first goods whose group id is 1 and other the first whose group id
            // is not. Both loops assume the page holds one of each.
            int earning = 0, other = 0;
            while (goods.get(earning).getGtoup_id() != 1) earning++;
            while (goods.get(other).getGtoup_id() == 1) other++;
            // Data index plus 1 is the adapter position, because the header takes position 0.
            RecyclerView.ViewHolder row = list.getChildViewHolder(item(list, other + 1));
            // Rebinding a holder made for other goods to earning goods, and then back, is how
            // scrolling reuses rows. The earnings label must show for one and be cleared for the
            // other.
            list.getAdapter().bindViewHolder(row, earning + 1);
            TextView earn = row.itemView.findViewById(R.id.tv_zhuan);
            assertTrue(earn.isEnabled());
            assertEquals("赚" + goods.get(earning).getYour_price(), earn.getText().toString());
            list.getAdapter().bindViewHolder(row, other + 1);
            assertEquals("", earn.getText().toString());

            SmartRefreshLayout refresh = main.findViewById(R.id.smart_refresh);
            refresh.autoLoadMore();
            await(() -> list.getAdapter().getItemCount() == 12);

            // Position 1 is the first goods, whose detail must open with goods_id 1.
            click(item(list, 1));
            Intent next = Shadows.shadowOf(main).getNextStartedActivity();
            assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(1, next.getIntExtra("goods_id", -1));

            // a category with no goods yet shows none of the previous one's
            click((View) text(item(list, 0), "新品").getParent());
            // Only the header remains: the new category has no goods, and the previous category's
            // list must not linger.
            await(() -> list.getAdapter().getItemCount() == 1);
        } finally {
            // Db.l turns the stored id into a long so it compares with 9 whatever number type the
            // row holds.
            categories.removeIf(c -> Db.l(c.get("id")) == 9);
        }
    }

    @Test
    public void pickedSpecItsPriceAndCountGoToTheOrderAndEmptyStockIsRefused() throws Exception {
        // the second experience post has two images
        Map<String, Object> post = Backend.get().db.find("experiences", 2);
        // The second image is derived from the first by swapping exp3 for exp4. The original
        // string is restored once the page has loaded.
        String image = (String) post.get("images");
        post.put("images", image + "," + image.replace("exp3", "exp4"));
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("goods_id", 1)).setup().visible().get();
        final TextView name = detail.findViewById(R.id.tv_detail_good_name);
        await(() -> "有机绿茶礼盒".equals(name.getText().toString()));
        post.put("images", image);
        // The big image must be loading the first image of the list, exp3.
        assertTrue(String.valueOf(loaded(detail.findViewById(R.id.glideImageViewBig2))).endsWith("/img/exp3.png"));
        // the material tab lists the goods' experience posts
        await(() -> ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);

        click(detail.findViewById(R.id.rl_select_style));
        RecyclerView specs = dialogRoot().findViewById(R.id.dialogRecyclerView);
        item(specs, 2).performClick();   // 500g
        // After 500g and 礼盒 the combination resolves to spec 104, which has 5 in stock, so a count
        // of 2 is allowed.
        item(specs, 5).performClick();   // 礼盒 -> 12_22, 5 in stock
        ParityAddDelView count = dialogRoot().findViewById(R.id.parityAddDelView);
        count.setNumber(2);
        click(dialogRoot().findViewById(R.id.ll_btn_submit));
        Intent order = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getStringExtra("goods_spec_id").contains("\"goods_spec_id\":104"));
        assertEquals(2, order.getIntExtra("goods_num", 0));
        // Goods orders carry order type "1"; the gift bag test below expects "2".
        assertEquals("1", order.getStringExtra("goods_order_type"));
        // Building the confirmation from the same intent checks the price it derives from those
        // extras.
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, order).setup().get();
        assertEquals("¥ 258.00", ((TextView) confirm.findViewById(R.id.tv_order_price)).getText().toString());

        // Buy opens the same dialog again. specs, found on the first opening, still works, so the
        // dialog's views are reused.
        click(detail.findViewById(R.id.ll_btn_buy));
        // opened again, the dialog shows the prices of the spec still checked
        assertEquals("¥258.00", ((TextView) dialogRoot().findViewById(R.id.tv_now_price)).getText().toString());
        item(specs, 4).performClick();   // 简装 -> 12_21, none in stock
        click(dialogRoot().findViewById(R.id.ll_btn_submit));
        assertEquals("库存不足，请选择其它商品", ShadowToast.getTextOfLatestToast());
        // The empty-stock spec must be refused with a toast and must not start the order screen.
        assertEquals(null, Shadows.shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void giftBagBuyGoesToTheOrderAsAGiftBagOrder() throws Exception {
        // the spec selector of a gift bag whose detail did not come
        UpdateBagDetailActivity gone = Robolectric.buildActivity(UpdateBagDetailActivity.class,
                new Intent().putExtra("gift_bag_id", 99)).setup().visible().get();
        // Bag 99 does not exist, so the detail request ends in this toast and leaves the screen
        // without data.
        await(() -> "礼包不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Tapping the selector with no detail loaded must not throw; this tap is the whole check.
        click(gone.findViewById(R.id.rl_select_style));

        UpdateBagDetailActivity bag = Robolectric.buildActivity(UpdateBagDetailActivity.class,
                new Intent().putExtra("gift_bag_id", 1)).setup().visible().get();
        final TextView name = bag.findViewById(R.id.tv_detail_good_name);
        await(() -> "银卡会员礼包".equals(name.getText().toString()));
        // A gift bag goes straight to the order on Buy, with no spec dialog.
        click(bag.findViewById(R.id.ll_btn_buy));
        Intent order = Shadows.shadowOf(bag).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("2", order.getStringExtra("goods_order_type"));
        assertEquals(1, order.getIntExtra("goods_giftbag_id", -1));
        // Gift bag orders pass the spec id as a plain string, not as the JSON used for goods.
        assertEquals("3001", order.getStringExtra("goods_spec_id"));
    }
}
