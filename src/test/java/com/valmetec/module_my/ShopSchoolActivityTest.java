/*
 * School list screen tests, all signed in as user 1 with sponsor 1. They read the list adapter's
 * data and poll its size. The first tab must hold 3 rows, newest first, and the second tab must
 * replace them with a single row. A row view left over from before a refresh or tab switch must
 * start nothing when tapped. A refresh page asked for before a tab switch must not be appended to
 * the new tab.
 */
package com.valmetec.module_my;

import static com.valmetec.module_my.MyServiceUi.item;
import static com.valmetec.module_my.MyServiceUi.login;
import static com.valmetec.module_my.MyServiceUi.start;
import static com.valmetec.module_my.MyServiceUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmetec.module_my.adapter.SchoolListDataAdapter;
import com.valmetec.module_my.module.SchoolListBean;
import com.valmetec.module_my.view.activity.ShopSchoolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShopSchoolActivityTest {

    @Test
    public void firstCategoryLoadsNewestFirstAndAnotherTabReplacesTheList() {
        login(1, 1);
        ShopSchoolActivity a = start(ShopSchoolActivity.class, new Intent());
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        List<SchoolListBean.DataBean.RowsBean> rows = ((SchoolListDataAdapter) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter()).getData();
        waitFor(() -> rows.size() == 3);
        assertEquals(2, tabs.getTabCount());
        assertEquals("库存周转入门", rows.get(0).getTitle());
        assertEquals(101, rows.get(0).getChannel_id());

        tabs.getTabAt(1).select();
        waitFor(() -> rows.size() == 1);
        assertEquals("社群营销三步法", rows.get(0).getTitle());
    }

    @Test
    public void aRowStillShownAfterARefreshOrATabSwitchTakesNoTapUntilTheNewPageArrives() {
        login(1, 1);
        ShopSchoolActivity a = start(ShopSchoolActivity.class, new Intent());
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        List<SchoolListBean.DataBean.RowsBean> rows = ((SchoolListDataAdapter) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter()).getData();
        waitFor(() -> rows.size() == 3);

        // Lays the screen out at 1080 by 4000 and keeps row 0's view from the loaded page, then
        // taps it while the refresh is still pending.
        View shown = item(a, R.id.recyclerView, 0);
        ((SmartRefreshLayout) a.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        shown.performClick();
        waitFor(() -> rows.size() == 3);

        shown = item(a, R.id.recyclerView, 0);
        tabs.getTabAt(1).select();
        shown.performClick();
        // One check covers both taps, since a screen started by either tap would be returned here.
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aPageAskedForBeforeATabSwitchIsNotAddedToTheNewTab() {
        login(1, 1);
        ShopSchoolActivity a = start(ShopSchoolActivity.class, new Intent());
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        List<SchoolListBean.DataBean.RowsBean> rows = ((SchoolListDataAdapter) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter()).getData();
        waitFor(() -> rows.size() == 3);

        ((SmartRefreshLayout) a.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        tabs.getTabAt(1).select();
        // This condition turns true only if the old page is appended. Normally the wait therefore
        // runs its full 60 rounds of 50 ms, about 3 s, before the size is checked.
        waitFor(() -> rows.size() > 1);
        assertEquals(1, rows.size());
        assertEquals("社群营销三步法", rows.get(0).getTitle());
    }
}
