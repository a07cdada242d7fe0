/*
 * Tests of the member registration list: its status tabs, pull to refresh, cancelling a
 * registration, checking in to an online conference and dismissing dialogs. The helpers read the
 * adapter's backing list rather than the views. indexOf waits until an id is present before
 * looking it up, and state renders that row with MyServiceUi.item and reads its status label.
 * Backend rows are reached with MyServiceUi.row and changed in place. Conference times are
 * restored in a finally block, but the order state set at the start of the last test is left as it
 * is.
 */
package com.valmetec.module_my;

import static com.valmetec.module_my.MyServiceUi.idle;
import static com.valmetec.module_my.MyServiceUi.item;
import static com.valmetec.module_my.MyServiceUi.login;
import static com.valmetec.module_my.MyServiceUi.row;
import static com.valmetec.module_my.MyServiceUi.start;
import static com.valmetec.module_my.MyServiceUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmetec.common.bean.MyMemberBean;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.module_my.view.activity.MyMemberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyMemberActivityTest {

    /**
     * Returns the adapter's data list itself, so it covers every loaded row, including rows that
     * are off screen.
     */
    private static List<MyMemberBean.DataBean.ListBean> rows(MyMemberActivity a) {
        return ((com.valmetec.module_my.adapter.MyMemberAdapter) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter()).getData();
    }

    private static List<Integer> ids(MyMemberActivity a) {
        List<Integer> ids = new ArrayList<>();
        for (MyMemberBean.DataBean.ListBean b : rows(a)) {
            ids.add(b.getId());
        }
        return ids;
    }

    private static int indexOf(MyMemberActivity a, int id) {
        // Waiting first keeps indexOf from returning -1 while the list is still loading.
        waitFor(() -> ids(a).contains(id));
        return ids(a).indexOf(id);
    }

    private static String state(MyMemberActivity a, int id) {
        return ((TextView) item(a, R.id.recyclerView, indexOf(a, id)).findViewById(R.id.tv_member_state)).getText().toString();
    }

    @Test
    public void statusTabFiltersAndRefreshKeepsTheTappedTab() {
        login(1, 1);
        // member_position 1 opens the second tab, where every row must have pay_status 0.
        MyMemberActivity a = start(MyMemberActivity.class, new Intent().putExtra("member_position", 1));
        waitFor(() -> !rows(a).isEmpty());
        assertTrue(ids(a).contains(103));
        for (MyMemberBean.DataBean.ListBean row : rows(a)) {
            assertEquals(0, row.getPay_status());
        }

        // The tab views are children of the first child of tab_flow_layout, and index 0 is the tab
        // whose row count is later recorded as all.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.tab_flow_layout)).getChildAt(0);
        tabs.getChildAt(0).performClick();
        // The appearance of row 104 marks that the first tab's list has loaded.
        indexOf(a, 104);
        int all = rows(a).size();
        assertTrue(ids(a).indexOf(103) < ids(a).indexOf(101));

        ((SmartRefreshLayout) a.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        // After the refresh the count returns to the first tab's count, showing that the refresh
        // reloads the tab that was tapped rather than the one passed in the intent.
        waitFor(() -> rows(a).size() == all);
        assertTrue(ids(a).contains(101));
    }

    @Test
    public void cancelAskedInTheDialogCancelsThePaidRegistration() {
        login(1, 1);
        MyMemberActivity a = start(MyMemberActivity.class, new Intent().putExtra("member_position", 0));
        item(a, R.id.recyclerView, indexOf(a, 101)).findViewById(R.id.member_cancel).performClick();
        // DialogUtil is a singleton, so its current alert dialog is the one the cancel button just
        // opened.
        DialogUtil.getInstance().getAlertDialog().findViewById(R.id.confirm).performClick();
        // Values are compared through String.valueOf so the check holds whether the row stores the
        // state as a number or as a string.
        waitFor(() -> "15".equals(String.valueOf(row("conference_orders", 101).get("order_state"))));
        assertEquals("15", String.valueOf(row("conference_orders", 101).get("order_state")));
        waitFor(() -> ids(a).contains(101) && rows(a).get(ids(a).indexOf(101)).getOrder_state() == 15);
        // With the seeded conference times, the cancelled row shows an empty status label.
        assertEquals("", state(a, 101));

        Map<String, Object> c = row("conferences", 102);
        Object start = c.get("start_time"), end = c.get("end_time");
        // Conference 102's window is widened to run from 2000 to 2099, so the same cancelled order
        // now falls in a running conference and shows the refunded label.
        c.put("start_time", "2000-01-01 09:00:00");
        c.put("end_time", "2099-01-01 17:00:00");
        try {
            ((SmartRefreshLayout) a.findViewById(R.id.smartRefreshLayout)).autoRefresh();
            // The refreshed start time is awaited so the label is read from the new data, not the
            // old row.
            waitFor(() -> ids(a).contains(101) && "2000-01-01 09:00:00".equals(rows(a).get(ids(a).indexOf(101)).getStart_time()));
            assertEquals("已退票", state(a, 101));
        } finally {
            c.put("start_time", start);
            c.put("end_time", end);
        }
    }

    @Test
    public void tappingAnOnlineConferenceChecksTheBuyerIn() {
        login(1, 1);
        MyMemberActivity a = start(MyMemberActivity.class, new Intent().putExtra("member_position", 0));
        // Confirming the dialog for order 102 sets charge_off_status to 1 and order_state to 14 in
        // the backend, and starts another activity.
        item(a, R.id.recyclerView, indexOf(a, 102)).performClick();
        DialogUtil.getInstance().getAlertDialog().findViewById(R.id.confirm).performClick();
        waitFor(() -> "1".equals(String.valueOf(row("conference_orders", 102).get("charge_off_status"))));
        assertEquals("14", String.valueOf(row("conference_orders", 102).get("order_state")));
        waitFor(() -> Shadows.shadowOf(a).getNextStartedActivity() != null);

        // A second tap on the same row, which is now checked in, must only show a toast.
        item(a, R.id.recyclerView, indexOf(a, 102)).performClick();
        DialogUtil.getInstance().getAlertDialog().findViewById(R.id.confirm).performClick();
        waitFor(() -> "该票已核销".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该票已核销", ShadowToast.getTextOfLatestToast());
        // The started activity was already taken off Robolectric's queue during the earlier wait,
        // so null here means the second tap started nothing.
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aDialogClosedWithTheBackKeyGivesWayToTheNextOne() {
        // Order 102 is set to state 12 and not checked in so that tapping it opens a dialog; these
        // values are not restored afterwards.
        row("conference_orders", 102).put("order_state", 12);
        row("conference_orders", 102).put("charge_off_status", 0);
        login(1, 1);
        MyMemberActivity a = start(MyMemberActivity.class, new Intent().putExtra("member_position", 0));
        item(a, R.id.recyclerView, indexOf(a, 102)).performClick();
        // This check-in dialog has no cancle button, whereas the cancel-registration dialog opened
        // next does.
        assertNull(DialogUtil.getInstance().getAlertDialog().findViewById(R.id.cancle));
        DialogUtil.getInstance().getAlertDialog().onBackPressed();
        // Idling after the back press lets the dismissal finish before the next row is tapped.
        idle();
        item(a, R.id.recyclerView, indexOf(a, 101)).findViewById(R.id.member_cancel).performClick();
        assertNotNull(DialogUtil.getInstance().getAlertDialog().findViewById(R.id.cancle));
        DialogUtil.getInstance().getAlertDialog().onBackPressed();
        idle();
        item(a, R.id.recyclerView, indexOf(a, 102)).performClick();
        assertNull(DialogUtil.getInstance().getAlertDialog().findViewById(R.id.cancle));
        DialogUtil.getInstance().getAlertDialog().onBackPressed();
        idle();
        // After the last back press DialogUtil holds no dialog, so closing one with the back key
        // clears the singleton's reference.
        assertNull(DialogUtil.getInstance().getAlertDialog());
    }
}
