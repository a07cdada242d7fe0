/*
 * Drives the phone-login flow of BindPhoneActivity, the country picker and the invite-code screen
 * ApplyNumActivity against the in-process server that Backend starts before each test. A click
 * here usually starts a request answered on another thread, and the helpers use Backend.until to
 * idle the main looper until the result shows up. The result can be a sent code, a dialog, a toast
 * or a started activity. loginScreen builds the login screen with an invite_code extra, sendCode
 * types a number, asks for a code and then types "123456", and next waits for and pops the next
 * started intent. Results are checked on screen and in what SPUtil stored.
 */
package com.valmetec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.project.module_shop.view.activity.CountryCityActivity;
import com.quarono.jdt.Backend;
import com.valmetec.core.view.ApplyNumActivity;
import com.valmetec.core.view.BindPhoneActivity;
import com.valmetec.core.view.MainTaskActivity;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Activities are built fresh in each test, but what the server records persists for every test
 * that shares it, so each test uses its own phone number.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        // Starting or reusing the server also resets ButterKnife's debounce flag, so a click left
        // disabled by an earlier test does not swallow this test's first click.
        Backend.get();
    }

    /**
     * The tests pass both null and "" here, one per scenario, so the screen is exercised with and
     * without the extra holding a value.
     */
    private static BindPhoneActivity loginScreen(String inviteCode) {
        return Robolectric.buildActivity(BindPhoneActivity.class,
                new Intent().putExtra("invite_code", inviteCode)).setup().get();
    }

    private static void sendCode(BindPhoneActivity a, String mobile) throws Exception {
        ((EditText) a.findViewById(R.id.et_phone_num)).setText(mobile);
        a.findViewById(R.id.sb_sendbtn).performClick();
        // The code is typed only after the server has recorded one for this number. The boolean
        // from until is ignored, so a slow answer surfaces later as a failed login assertion, not
        // here.
        Backend.until(() -> Backend.get().codes.containsKey(mobile));
        ((EditText) a.findViewById(R.id.et_msg_num)).setText("123456");
    }

    private static Intent next(Activity a) throws Exception {
        // peekNextStartedActivity leaves the intent in place while waiting; getNextStartedActivity
        // then removes it, so a second call to next waits for a newer start.
        Backend.until(() -> Shadows.shadowOf(a).peekNextStartedActivity() != null);
        return Shadows.shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void newUserGivesAnInviteCodeWhenAskedAndLandsOnTheMainScreen() throws Exception {
        BindPhoneActivity a = loginScreen(null);
        sendCode(a, "13900000001");
        a.findViewById(R.id.tv_submit_bind).performClick();
        // The dialog asking for an invite code appears only after the login request answers, so
        // its views are read after this wait.
        Backend.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_invite_code)).setText("WELCOME8");
        dialog.findViewById(R.id.confirm).performClick();

        assertEquals(MainTaskActivity.class.getName(), next(a).getComponent().getClassName());
        String token = (String) SPUtil.get(a, SPKey.SP_DEVICES_ID, "");
        assertEquals(Backend.get().db.find("users", "mobile", "13900000001").get("token"), token);
        // Seeded user 1 exists already, so a user created by this login must get an id above 1.
        assertTrue((int) SPUtil.get(a, SPKey.SP_USER_ID, -1) > 1);
    }

    @Test
    public void knownUserLogsInStraightAwayButAWrongCodeIsRefused() throws Exception {
        BindPhoneActivity a = loginScreen("");
        sendCode(a, "18600000002"); // seeded user 2, no token in the seeds
        ((EditText) a.findViewById(R.id.et_msg_num)).setText("000000");
        a.findViewById(R.id.tv_submit_bind).performClick();
        // Waiting for a toast other than "发送成功" keeps a toast already shown for that text from
        // ending the wait before the refusal arrives.
        Backend.until(() -> ShadowToast.getTextOfLatestToast() != null && !"发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code must start no screen.
        assertNull(Shadows.shadowOf(a).peekNextStartedActivity());

        ((EditText) a.findViewById(R.id.et_msg_num)).setText("123456");
        a.findViewById(R.id.tv_submit_bind).performClick();
        Intent main = next(a);
        assertEquals(MainTaskActivity.class.getName(), main.getComponent().getClassName());
        // The seeds give user 2 no token, so this value comes from the login answer.
        assertEquals("stub-token-2", SPUtil.get(a, SPKey.SP_DEVICES_ID, ""));

        // The main screen is built from the very intent the login started. Its name field is
        // filled asynchronously after tab 3 is selected, so the assertion relies on the result of
        // until.
        MainTaskActivity m = Robolectric.buildActivity(MainTaskActivity.class, main).setup().get();
        m.selectTab(3);
        TextView name = m.findViewById(R.id.my_info_name);
        assertTrue(Backend.until(() -> "小林".equals(name.getText().toString())));
    }

    @Test
    public void sendingACodeNeedsAPhoneNumber() {
        BindPhoneActivity a = loginScreen("");
        a.findViewById(R.id.sb_sendbtn).performClick();
        assertNotNull(ShadowToast.getLatestToast());
        // Other tests may have left codes for their numbers, so only an entry for the empty number
        // is ruled out.
        assertTrue(Backend.get().codes.isEmpty() || !Backend.get().codes.containsKey(""));
    }

    @Test
    public void countryCodeIsPickedFromTheServersList() throws Exception {
        BindPhoneActivity a = loginScreen("");
        a.findViewById(R.id.tv_phone_city).performClick();
        Intent pick = next(a);
        assertEquals(CountryCityActivity.class.getName(), pick.getComponent().getClassName());

        CountryCityActivity picker = Robolectric.buildActivity(CountryCityActivity.class, pick).setup().get();
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        // Nothing lays this RecyclerView out, so it is measured and laid out at 1000x4000 by hand
        // to create its rows before row 1 is clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        list.getChildAt(1).performClick();
        assertTrue(picker.isFinishing());
        Intent result = Shadows.shadowOf(picker).getResultIntent();
        assertEquals(100, Shadows.shadowOf(picker).getResultCode());

        // Robolectric does not pass a result between activities by itself, so the picker's intent
        // and code 100 are handed to the login screen with receiveResult.
        Shadows.shadowOf(a).receiveResult(pick, 100, result);
        // The login screen prefixes telCode with "+" for the type label and shows cityName
        // unchanged.
        assertEquals("+" + result.getStringExtra("telCode"), ((TextView) a.findViewById(R.id.tv_phone_type)).getText().toString());
        assertEquals(result.getStringExtra("cityName"), ((TextView) a.findViewById(R.id.tv_phone_city)).getText().toString());
    }

    @Test
    public void inviteCodeIsCheckedBeforeReturningToLogin() throws Exception {
        ApplyNumActivity a = Robolectric.buildActivity(ApplyNumActivity.class).setup().get();
        EditText code = a.findViewById(R.id.et_invite_code);
        // A single space is already refused locally with a toast, before any server check.
        code.setText(" ");
        a.findViewById(R.id.tv_submit_code).performClick();
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());

        code.setText("NOPE0000");
        a.findViewById(R.id.tv_submit_code).performClick();
        Backend.until(() -> "邀请码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Shadows.shadowOf(a).peekNextStartedActivity());

        // Unlike "NOPE0000", this code is accepted, and it is carried to the login screen as the
        // invite_code extra.
        code.setText("AK2ALL5V");
        a.findViewById(R.id.tv_submit_code).performClick();
        Intent login = next(a);
        assertEquals(BindPhoneActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("AK2ALL5V", login.getStringExtra("invite_code"));
    }
}
