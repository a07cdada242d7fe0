/*
 * Covers editing an existing checker. open seeds a checkers row, posts a sticky check_man_data
 * event holding the same checker, then starts CheckPersonEditActivity. One test switches the
 * checker off and the other deletes it; each checks the checkers table once the activity finishes.
 */
package com.valmetec.module_my;

import static com.valmetec.module_my.MyServiceUi.click;
import static com.valmetec.module_my.MyServiceUi.login;
import static com.valmetec.module_my.MyServiceUi.row;
import static com.valmetec.module_my.MyServiceUi.start;
import static com.valmetec.module_my.MyServiceUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quarono.jdt.Backend;
import com.quarono.jdt.server.Db;
import com.valmetec.module_my.module.CheckManBean;
import com.valmetec.module_my.view.activity.CheckPersonEditActivity;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckPersonEditActivityTest {

    /**
     * Each test passes its own id (211, 212), so the two seeded checkers rows differ; the event's
     * JSON reuses that id for both id and user_id.
     */
    private static CheckPersonEditActivity open(int id) {
        login(1, 1);
        Backend.get().db.insert("checkers", Db.row("id", id, "sponsor_id", 1, "user_id", id, "status", 1, "address_id", 101));
        // The sticky event is posted before start, so it is already held by the bus when the
        // activity looks for it.
        EventBusUtil.sendStickyEvent(new MessageEvent<>("check_man_data", new Gson().fromJson(
                "{\"id\":" + id + ",\"user_id\":" + id + ",\"status\":1,\"address_id\":101,\"address\":\"南山 A 门\"}", CheckManBean.DataBean.class)));
        return start(CheckPersonEditActivity.class, new Intent());
    }

    @Test
    public void switchingTheCheckerOffIsSaved() {
        CheckPersonEditActivity a = open(211);
        assertEquals("南山 A 门", ((TextView) a.findViewById(R.id.tv_edit_address)).getText().toString());
        ((Switch) a.findViewById(R.id.switch_action)).setChecked(false);
        click(a, R.id.btn_add_man);
        waitFor(a::isFinishing);
        // With the switch turned off, the saved status is expected to be 0.
        assertEquals("0", Db.s(row("checkers", 211).get("status")));
    }

    @Test
    public void deleteRemovesTheChecker() {
        CheckPersonEditActivity a = open(212);
        click(a, R.id.btn_edit_del);
        waitFor(a::isFinishing);
        assertNull(row("checkers", 212));
    }
}
