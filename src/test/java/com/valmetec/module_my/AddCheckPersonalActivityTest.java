/*
 * Checks the screen that adds a checker as user 1: the chosen user comes in as an event, and the
 * address comes back as a result from CheckAddressActivity. After saving, exactly one backend
 * checkers row must exist with the expected sponsor, address and status. Saving with no chosen
 * user must be refused with a toast.
 */
package com.valmetec.module_my;

import static com.valmetec.module_my.MyServiceUi.click;
import static com.valmetec.module_my.MyServiceUi.login;
import static com.valmetec.module_my.MyServiceUi.start;
import static com.valmetec.module_my.MyServiceUi.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quarono.jdt.Backend;
import com.quarono.jdt.server.Db;
import com.valmetec.module_my.module.CheckManBean;
import com.valmetec.module_my.view.activity.AddCheckPersonalActivity;
import com.valmetec.module_my.view.activity.CheckAddressActivity;
import com.valmetec.module_my.view.activity.CheckPersonalSelectActivity;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AddCheckPersonalActivityTest {

    @Test
    public void chosenUserAndAddressBecomeANewChecker() {
        login(1, 1);
        // User 203 is inserted here so there is a user to choose.
        Backend.get().db.insert("users", Db.row("id", 203, "mobile", "13912345203", "truename", "钱新人", "avatar", ""));
        AddCheckPersonalActivity a = start(AddCheckPersonalActivity.class, new Intent());
        ShadowActivity shadow = Shadows.shadowOf(a);

        click(a, R.id.add_check_man);
        assertEquals(CheckPersonalSelectActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // The selection screen is not run; the event it would send under "check_man_data" is
        // posted directly with the chosen user 203.
        EventBusUtil.sendEvent(new MessageEvent<>("check_man_data", new Gson().fromJson("{\"user_id\":203,\"user\":{\"truename\":\"钱新人\"}}", CheckManBean.DataBean.class)));

        click(a, R.id.rl_into_address);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(CheckAddressActivity.class.getName(), request.intent.getComponent().getClassName());
        // The address id and label are handed back as the selection result; the label must show on
        // the page at once.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("address_id", 102).putExtra("address", "深圳市福田区会展中心 3 号馆"));
        assertEquals("深圳市福田区会展中心 3 号馆", ((TextView) a.findViewById(R.id.tv_add_address)).getText().toString());

        click(a, R.id.btn_add_man);
        waitFor(a::isFinishing);
        List<Map<String, Object>> added = Backend.get().db.where("checkers", "user_id", 203);
        assertEquals(1, added.size());
        // The stored values are compared as strings, whatever type the row holds.
        assertEquals("1", Db.s(added.get(0).get("sponsor_id")));
        assertEquals("102", Db.s(added.get(0).get("address_id")));
        assertEquals("1", Db.s(added.get(0).get("status")));
    }

    @Test
    public void withoutAChosenUserNothingIsSent() {
        login(1, 1);
        click(start(AddCheckPersonalActivity.class, new Intent()), R.id.btn_add_man);
        // The refusal comes before any request, so the toast is checked right after the click with
        // no wait.
        assertEquals("请选择核销员", ShadowToast.getTextOfLatestToast());
    }
}
