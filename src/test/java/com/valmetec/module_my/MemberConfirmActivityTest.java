/*
 * Tests checking off a conference ticket by its code. A checker logged in as 101 sees the buyer
 * for T1000105 and confirms, which sets charge_off_status to 1. User 102 gets the toast asserted
 * below, sees no buyer name, and the status stays 0.
 */
package com.valmetec.module_my;

import static com.valmetec.module_my.MyServiceUi.click;
import static com.valmetec.module_my.MyServiceUi.login;
import static com.valmetec.module_my.MyServiceUi.row;
import static com.valmetec.module_my.MyServiceUi.start;
import static com.valmetec.module_my.MyServiceUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.valmetec.module_my.view.activity.MemberConfirmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MemberConfirmActivityTest {

    @Test
    public void checkerLooksUpTheScannedTicketAndChecksItOff() {
        login(101, -1);
        MemberConfirmActivity a = start(MemberConfirmActivity.class, new Intent().putExtra("qr_code", "T1000105"));
        TextView buyer = a.findViewById(R.id.member_ticket_man);
        // The buyer name appears only after the lookup returns, so the test waits for it before
        // comparing.
        waitFor(() -> buyer.getText().length() > 0);
        assertEquals("王学员", buyer.getText().toString());

        click(a, R.id.tv_confirm_check);
        waitFor(a::isFinishing);
        assertEquals("核销成功", ShadowToast.getTextOfLatestToast());
        // String.valueOf lets the check pass whether the status is stored as a number or as a
        // string.
        assertEquals("1", String.valueOf(row("conference_orders", 105).get("charge_off_status")));
    }

    @Test
    public void someoneWhoIsNoCheckerOfTheSponsorSeesNothingAndChecksNothing() {
        login(102, -1);
        MemberConfirmActivity a = start(MemberConfirmActivity.class, new Intent().putExtra("qr_code", "T1000106"));
        click(a, R.id.tv_confirm_check);
        // The test waits on the toast text itself, since nothing else on screen changes in this
        // case.
        waitFor(() -> "核销码与购票人不符".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("核销码与购票人不符", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertTrue(((TextView) a.findViewById(R.id.member_ticket_man)).getText().toString().isEmpty());
        assertEquals("0", String.valueOf(row("conference_orders", 106).get("charge_off_status")));
    }
}
