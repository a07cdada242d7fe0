/*
 * Team screen tests for user 1. The first test works out its expected figures straight from the
 * backend's users table: users whose pid is 1 are counted as direct invitees, and users whose pid
 * is one of theirs make up the rest of the team. It then checks the header totals, the first page
 * of 10 rows, the rows after loading more and the second group tab. The second test checks that a
 * refresh started while the list is scrolled still ends with a whole page of 10 rows.
 */
package com.valmetec.module_my;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quarono.jdt.Backend;
import com.quarono.jdt.server.Db;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmetec.module_my.view.activity.MyTeamFenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyTeamFenActivityTest {

    @Test
    public void pagesThroughTheTeamAndFiltersByGroup() throws Exception {
        Backend.signIn(1);
        Db db = Backend.get().db;
        List<Map<String, Object>> direct = db.where("users", "pid", 1);
        int inGroup1 = 0, indirect = 0;
        for (Map<String, Object> u : direct) {
            inGroup1 += Db.eq(u.get("group_id"), 1) ? 1 : 0;
            // Only one level below the direct invitees is counted, and the team total is direct
            // plus this, so 12 direct and 5 below them would read 17人.
            indirect += db.where("users", "pid", u.get("id")).size();
        }
        // inGroup1 changes inside the loop, so lambdas cannot capture it; this final copy is what
        // the waits read.
        final int expected = inGroup1;
        MyTeamFenActivity a = Robolectric.buildActivity(MyTeamFenActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        Ui.waitUntil(() -> rv.getAdapter().getItemCount() == 10 && tabs.getTabCount() == 5);
        assertEquals(10, rv.getAdapter().getItemCount());
        assertEquals("直接邀请人数\r\n" + direct.size() + "人", ((TextView) a.findViewById(R.id.tv_total_invite)).getText().toString());
        assertEquals("团队全部成员\r\n" + (direct.size() + indirect) + "人", ((TextView) a.findViewById(R.id.tv_team_invite)).getText().toString());

        ((SmartRefreshLayout) a.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        // After the next page, the list is expected to hold as many rows as there are direct
        // invitees with group_id 1.
        Ui.waitUntil(() -> rv.getAdapter().getItemCount() == expected);
        assertEquals(expected, rv.getAdapter().getItemCount());

        tabs.getTabAt(1).select();
        Ui.waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(2, rv.getAdapter().getItemCount());
    }

    @Test
    public void scrollingBeforeTheRefreshAnswersKeepsTheListWhole() throws Exception {
        Backend.signIn(1);
        MyTeamFenActivity a = Robolectric.buildActivity(MyTeamFenActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        Ui.waitUntil(() -> rv.getAdapter().getItemCount() == 10);
        // A short screen, so that only some of the rows are laid out.
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 700);
        ((SmartRefreshLayout) a.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        // Scrolls 600 of the 700 pixels before the refresh answer has been handled, so rows from
        // the old page get laid out while the new page is pending.
        rv.scrollBy(0, 600);
        Ui.waitUntil(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals(10, rv.getAdapter().getItemCount());
    }
}
