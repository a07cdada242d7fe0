/*
 * Tests MemberLookActivity, which reads a sticky member_ticket event built from JSON with Gson.
 * One ticket has a matching registration and shows the code with the spouse's name and phone. A
 * ticket with id 999 has none and must still show its code without crashing. The last test opens
 * and destroys the screen before the detail loads. crashesOf is expected to return an empty list
 * when nothing went wrong.
 */
package com.valmetec.module_my;

import static com.valmetec.module_my.MyServiceUi.crashesOf;
import static com.valmetec.module_my.MyServiceUi.login;
import static com.valmetec.module_my.MyServiceUi.start;
import static com.valmetec.module_my.MyServiceUi.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valmetec.common.bean.MyMemberBean;
import com.valmetec.module_my.view.activity.MemberLookActivity;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MemberLookActivityTest {

    @Test
    public void ticketShowsTheCodeAndTheRegisteredSpouse() {
        login(1, 1);
        // Only id, conference_name and charge_off_code are set; the bean's other fields keep
        // Gson's defaults.
        MyMemberBean.DataBean.ListBean ticket = new Gson().fromJson("{\"id\":101,\"conference_name\":\"门店经营线下研讨会\",\"charge_off_code\":\"T1000101\"}",
                MyMemberBean.DataBean.ListBean.class);
        EventBusUtil.sendStickyEvent(new MessageEvent<>("member_ticket", ticket));
        MemberLookActivity a = start(MemberLookActivity.class, new Intent());
        TextView spouse = a.findViewById(R.id.member_wife_name);
        // The spouse name is filled by a later lookup, so waiting on it also covers the phone line
        // checked below.
        waitFor(() -> spouse.getText().length() > 0);
        assertEquals("T1000101", ((TextView) a.findViewById(R.id.member_ticket_number)).getText().toString());
        assertEquals("配偶姓名：刘配偶", spouse.getText().toString());
        assertEquals("配偶手机号：13600136000", ((TextView) a.findViewById(R.id.member_wife_phone)).getText().toString());
    }

    @Test
    public void aTicketWhoseRegistrationIsGoneStillShowsItsCode() {
        login(1, 1);
        MyMemberBean.DataBean.ListBean ticket = new Gson().fromJson("{\"id\":999,\"conference_name\":\"门店经营线下研讨会\",\"charge_off_code\":\"T1000999\"}",
                MyMemberBean.DataBean.ListBean.class);
        EventBusUtil.sendStickyEvent(new MessageEvent<>("member_ticket", ticket));
        // A list lets the lambda hand out the started activity, because a lambda can only capture
        // effectively final locals.
        List<MemberLookActivity> opened = new ArrayList<>();
        assertEquals(new ArrayList<>(), crashesOf(() -> opened.add(start(MemberLookActivity.class, new Intent()))));
        assertEquals("T1000999", ((TextView) opened.get(0).findViewById(R.id.member_ticket_number)).getText().toString());
        // An empty spouse name shows that no registration data was applied for the missing id.
        assertEquals("", ((TextView) opened.get(0).findViewById(R.id.member_wife_name)).getText().toString());
    }

    @Test
    public void leavingBeforeTheDetailArrivesDoesNotEndTheApp() {
        login(1, 1);
        MyMemberBean.DataBean.ListBean ticket = new Gson().fromJson("{\"id\":101,\"conference_name\":\"门店经营线下研讨会\",\"charge_off_code\":\"T1000101\"}",
                MyMemberBean.DataBean.ListBean.class);
        EventBusUtil.sendStickyEvent(new MessageEvent<>("member_ticket", ticket));
        // create and then destroy, with no start or resume, ends the screen before the ticket
        // detail can arrive, which is the case the test name describes.
        assertEquals(new ArrayList<>(), crashesOf(() -> Robolectric.buildActivity(MemberLookActivity.class).create().destroy()));
    }
}
