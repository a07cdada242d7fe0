/*
 * Tests the My tab of the main screen for user 1 against the backend. It covers the profile and
 * earnings shown and cached, a profile missing lecturer, sponsor and real-name data, the entry
 * buttons and copying the invite code, and logout. openMyTab selects tab 3 and waits until the
 * invite code is shown and the SQ preference is set, so every test starts on a loaded tab. close
 * destroys the activity after each test.
 */
package com.valmetec.module_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.quarono.jdt.Backend;
import com.quarono.jdt.server.Db;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.core.view.BindPhoneActivity;
import com.valmetec.core.view.MainTaskActivity;
import com.valmetec.module_my.view.activity.MyKeFuActivity;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    private ActivityController<MainTaskActivity> controller;
    private MainTaskActivity main;

    @Before
    public void openMyTab() throws Exception {
        Backend.signIn(1);
        controller = Robolectric.buildActivity(MainTaskActivity.class).setup();
        main = controller.get();
        main.selectTab(3);
        Ui.waitUntil(() -> text(R.id.my_info_yaoqingma).length() > 0 && !SPUtils.getInstance().getString("SQ").isEmpty());
    }

    @After
    public void close() {
        controller.destroy();
    }

    @Test
    public void showsTheProfileAndEarningsAndStoresThemForTheOtherScreens() {
        Map<String, Object> me = Backend.get().db.find("users", 1);
        String truename = Db.s(me.get("truename"));
        // The name shown is truename, falling back to nickname when truename is empty.
        assertEquals(truename.isEmpty() ? me.get("nickname") : truename, text(R.id.my_info_name));
        assertEquals("邀请码：" + me.get("invite_nums"), text(R.id.my_info_yaoqingma));
        assertEquals("账户可提现余额¥" + me.get("money"), text(R.id.my_get_moeny_info));
        assertEquals("¥" + me.get("this_month_estimate"), text(R.id.month_forecast_price));
        assertEquals("¥" + me.get("last_month_settlement"), text(R.id.last_month_settlement_price));
        assertEquals("合伙人", text(R.id.my_info_vip));
        // group 4, already a sponsor: no sponsor application, no work-order tools
        assertEquals(View.GONE, main.findViewById(R.id.tv_apply_zhu).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_tool_order).getVisibility());
        UserInfoBean.DataBean saved = (UserInfoBean.DataBean) SPUtil.readObject(main, SPKey.SP_PERSONAL_INFO);
        // The cached profile must carry the same invite code as the backend row.
        assertEquals(me.get("invite_nums"), saved.getInvite_nums());
    }

    @Test
    public void aProfileWithoutLecturerRecordSponsorStatusOrRealNameIsShown() throws Exception {
        Map<String, Object> me = Backend.get().db.find("users", 1), was = new HashMap<>(me);
        // The row held by the backend is changed in place. was keeps a shallow copy of its entries
        // so that finally can put the old values back.
        me.putAll(Db.row("is_lecturer", 1, "lecturer", null, "is_sponsor", 0, "sponsor", Db.row("id", 1), "truename", null));
        // What reaches RxJava's error handler ends the app on a device.
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // Pausing and resuming leads the tab to fetch the changed row. The wait ends once the
            // cached profile has no lecturer.
            controller.pause().resume();
            Ui.waitUntil(() -> ((UserInfoBean.DataBean) SPUtil.readObject(main, SPKey.SP_PERSONAL_INFO)).getLecturer() == null);
            // Comparing with an empty list prints any collected errors if the check fails.
            assertEquals(new ArrayList<Throwable>(), crashes);
            assertEquals(me.get("nickname"), text(R.id.my_info_name));
        } finally {
            RxJavaPlugins.reset();
            // The RxJava handler is reset and the row restored even when an assertion fails.
            me.putAll(was);
        }
    }

    @Test
    public void entriesOpenTheirScreensAndTheInviteCodeIsCopied() throws Exception {
        click(R.id.tv_tool_address);
        Intent address = Shadows.shadowOf(main).getNextStartedActivity();
        assertTrue(address.getComponent().getClassName().endsWith("AddressListActivity"));
        // With a default of true, this check fails if the extra is missing, so the extra must be
        // sent as false.
        assertFalse(address.getBooleanExtra("is_click_address", true));

        click(R.id.tv_tool_kefu);
        Intent kefu = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(MyKeFuActivity.class.getName(), kefu.getComponent().getClassName());
        MyKeFuActivity page = Robolectric.buildActivity(MyKeFuActivity.class, kefu).setup().get();
        WebView web = page.findViewById(R.id.webView);
        // The help page is opened with the intent the tab started, and its web view must load
        // page/kefu under the backend's base URL.
        assertEquals(Backend.get().baseUrl() + "page/kefu", Shadows.shadowOf(web).getLastLoadedUrl());

        click(R.id.tv_copy);
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // assertEquals compares the stored value with the clipboard string, so invite_nums must be
        // held as a String to match.
        assertEquals(Backend.get().db.find("users", 1).get("invite_nums"), cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void logoutPostsHttpStateAndTheMainScreenReturnsToLogin() throws Exception {
        SPUtil.put(main, SPKey.SP_DEVICES_ID, "stub-token-gone");
        click(R.id.exit_btn);
        // Waits for the next started activity without taking it; getNextStartedActivity below then
        // takes it.
        Ui.waitUntil(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(BindPhoneActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The default x would come back if the key were absent, so the key must still exist and
        // hold the empty string.
        assertEquals("", SPUtil.get(main, SPKey.SP_DEVICES_ID, "x"));
        assertTrue(main.isFinishing());
    }

    private void click(int id) throws Exception {
        Ui.click(main.findViewById(id));
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
