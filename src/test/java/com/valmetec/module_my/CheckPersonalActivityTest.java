/*
 * Checks the checker list in CheckPersonalActivity's RecyclerView. The first test reads the
 * checkers shown for the sponsor after login(1, 1). The second adds one checker, deletes it behind
 * the screen, and resumes the activity to see an empty list and a visible tip. Both tests hold the
 * list returned by getData and wait on it, which relies on the adapter updating that same list
 * object.
 */
package com.valmetec.module_my;

import static com.valmetec.module_my.MyServiceUi.login;
import static com.valmetec.module_my.MyServiceUi.start;
import static com.valmetec.module_my.MyServiceUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quarono.jdt.Backend;
import com.quarono.jdt.server.Db;
import com.valmetec.module_my.adapter.CheckManAdapter;
import com.valmetec.module_my.module.CheckManBean;
import com.valmetec.module_my.view.activity.CheckPersonalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CheckPersonalActivityTest {

    @Test
    public void listsTheSponsorsCheckersWithTheirNamesAndAddresses() {
        login(1, 1);
        CheckPersonalActivity a = start(CheckPersonalActivity.class, new Intent());
        List<CheckManBean.DataBean> rows = rows(a);
        waitFor(() -> !rows.isEmpty());
        CheckManBean.DataBean first = rows.get(0);
        assertEquals(101, first.getUser_id());
        assertEquals("李核销", first.getUser().getTruename());
        assertEquals("深圳市南山区科技园一路1号 A 门", first.getAddress());
    }

    @Test
    public void afterTheLastCheckerIsDeletedTheListShowsTheTip() {
        login(1, 101);
        // The test relies on this being sponsor 101's only checker, so removing it should empty
        // the list.
        Map<String, Object> checker = Backend.get().db.insert("checkers", Db.row("sponsor_id", 101, "user_id", 102, "status", 1));
        // The controller is kept, unlike with start, so the test can later pause and resume the
        // same activity.
        ActivityController<CheckPersonalActivity> c = Robolectric.buildActivity(CheckPersonalActivity.class, new Intent()).setup();
        List<CheckManBean.DataBean> rows = rows(c.get());
        waitFor(() -> !rows.isEmpty());
        // The row is removed straight from the table, bypassing the app, so the screen only learns
        // of it by reloading.
        Backend.get().db.table("checkers").remove(checker);
        // The pause and resume cycle is what is expected to make the screen reload its list.
        c.pause().resume();
        waitFor(rows::isEmpty);
        assertTrue(rows.isEmpty());
        assertEquals(View.VISIBLE, c.get().findViewById(R.id.tv_check_tip).getVisibility());
    }

    private static List<CheckManBean.DataBean> rows(CheckPersonalActivity a) {
        return ((CheckManAdapter) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter()).getData();
    }
}
