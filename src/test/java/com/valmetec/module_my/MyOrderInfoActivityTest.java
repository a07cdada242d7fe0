/*
 * Tests of the order statistics screen, with its my-orders and team-orders toggles and the filter
 * tabs in tabFlowLayout. Each test signs in as user 1 and may copy seeded orders through
 * MyOrderTestKit. ids reads the order ids from the adapter's data, and tab returns the tab view at
 * a position. Waits use MyOrderTestKit.await.
 */
package com.valmetec.module_my;

import static com.valmetec.module_my.MyOrderTestKit.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmetec.module_my.adapter.OrderInfoAdapter;
import com.valmetec.module_my.module.MyOrderBean;
import com.valmetec.module_my.view.activity.MyOrderInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyOrderInfoActivityTest {

    private static List<Integer> ids(MyOrderInfoActivity a) {
        List<Integer> ids = new ArrayList<>();
        for (MyOrderBean.DataBean.ListBean r : ((OrderInfoAdapter) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter()).getData()) {
            ids.add(r.getOrder_id());
        }
        return ids;
    }

    private static View tab(MyOrderInfoActivity a, int position) {
        return ((ViewGroup) ((ViewGroup) a.findViewById(R.id.tabFlowLayout)).getChildAt(0)).getChildAt(position);
    }

    @Test
    public void myAndTeamOrdersAndTheSettlementTabsFilterTheStatistics() throws Exception {
        MyOrderTestKit.signIn();
        // One unpaid copy and one completed copy; the completed one is marked settled on the next
        // line.
        int own = MyOrderTestKit.copy(101, "10", "10", "10"), settled = MyOrderTestKit.copy(103, "30", "20", "20");
        MyOrderTestKit.order(settled).put("is_settlement", 1);
        MyOrderInfoActivity a = Robolectric.buildActivity(MyOrderInfoActivity.class).setup().get();
        await(() -> ids(a).contains(own));
        // Order 108 belongs only to the team list, never to the user's own list.
        assertTrue(!ids(a).contains(108));

        a.findViewById(R.id.team_order).performClick();
        // The team list must be exactly order 108.
        await(() -> ids(a).equals(java.util.Collections.singletonList(108)));

        a.findViewById(R.id.my_order).performClick();
        await(() -> ids(a).contains(own));
        ((ViewGroup) ((ViewGroup) a.findViewById(R.id.tabFlowLayout)).getChildAt(0)).getChildAt(2).performClick();
        await(() -> ids(a).contains(settled));
        for (MyOrderBean.DataBean.ListBean r : ((OrderInfoAdapter) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter()).getData()) {
            assertEquals(1, r.getIs_settlement());
        }
    }

    @Test
    public void switchingTabsDropsTheShownRowsAtOnceAndListsOnlyTheLastTabsOrders() throws Exception {
        MyOrderTestKit.signIn();
        int settled = MyOrderTestKit.copy(103, "30", "20", "20");
        MyOrderTestKit.order(settled).put("is_settlement", 1);
        MyOrderInfoActivity a = Robolectric.buildActivity(MyOrderInfoActivity.class).setup().get();
        // The test waits for more than three rows so there are rows to drop on switching.
        await(() -> ids(a).size() > 3);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // A 400 px tall list lays out only a few rows, so its children show what is on screen
        // right after the switch.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 400);
        tab(a, 1).performClick();
        rv.scrollBy(0, 3000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Straight after the switch, every laid-out child must be the empty view.
            assertEquals(BaseQuickAdapter.EMPTY_VIEW, rv.getChildViewHolder(rv.getChildAt(i)).getItemViewType());
        }
        tab(a, 2).performClick();
        await(() -> ids(a).contains(settled));
        // Extra idling lets any late answer for tab 1 arrive before the rows are checked.
        MyOrderTestKit.idle();
        for (MyOrderBean.DataBean.ListBean r : ((OrderInfoAdapter) rv.getAdapter()).getData()) {
            assertEquals(1, r.getIs_settlement());
        }
    }

    @Test
    public void switchingToTeamOrdersFromTheRefundedTabListsAllOfThemUnderAll() throws Exception {
        MyOrderTestKit.signIn();
        MyOrderInfoActivity a = Robolectric.buildActivity(MyOrderInfoActivity.class).setup().get();
        await(() -> !ids(a).isEmpty());
        tab(a, 3).performClick();
        // Tab 3 shows order 104 but not 101.
        await(() -> ids(a).contains(104) && !ids(a).contains(101));
        a.findViewById(R.id.team_order).performClick();
        // Switching to team orders from tab 3 lists all of the team's orders, here exactly order
        // 108.
        await(() -> ids(a).equals(java.util.Collections.singletonList(108)));
        int dark = a.getResources().getColor(R.color.text_dark_color);
        // The dark text color marks the selected tab: after the switch tab 0 has it and tab 3 no
        // longer does.
        assertEquals(dark, ((TextView) tab(a, 0).findViewById(R.id.item_text)).getCurrentTextColor());
        assertTrue(dark != ((TextView) tab(a, 3).findViewById(R.id.item_text)).getCurrentTextColor());
    }
}
