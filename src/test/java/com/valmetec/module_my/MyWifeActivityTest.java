/*
 * Spouse-pairing screen tests. The code to confirm reaches the screen in one of two ways. Either
 * open sends it as a sticky scan_code event before the screen is built, or the scan screen starts
 * an intent carrying it after a QR result. The tests check the confirmation text and the spouse_id
 * written to both users, and the dialog shown for a paired user's code. They also check that a
 * paired user sees the share panel, that a failed image save re-enables both buttons, and that
 * destroying the screen early sends nothing to RxJava's error handler.
 */
package com.valmetec.module_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.quarono.jdt.Backend;
import com.quarono.jdt.server.Db;
import com.valmetec.core.view.MainTaskActivity;
import com.valmetec.module_my.view.activity.CustomCaptureActivity;
import com.valmetec.module_my.view.activity.MyWifeActivity;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyWifeActivityTest {
    /**
     * The screen a test built last, destroyed in tearDown; a test that opens a second screen
     * destroys the first itself before reusing the field.
     */
    private ActivityController<MyWifeActivity> controller;

    @Before
    public void setUp() {
        Backend.get();
        // Sticky events outlive a test in EventBus's default instance, so a code left by one test
        // would otherwise reach the next screen that subscribes.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void tearDown() {
        // JUnit makes a new instance for each test, so the field is null when a test never built a
        // screen through it.
        if (controller != null) {
            controller.destroy();
        }
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void aScannedCodeIsConfirmedAndBothUsersArePaired() throws Exception {
        Db db = Backend.get().db;
        Map<String, Object> me = db.find("users", 5), partner = db.find("users", 6);
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_USER_ID, 5);
        MyWifeActivity a = open("SP000006");
        TextView content = a.findViewById(R.id.tv_content_code);
        Ui.waitUntil(() -> content.getText().length() > 0);
        // The expected text names user 6's nickname, so the scanned code must lead to user 6.
        assertEquals("您的配偶" + partner.get("nickname") + "邀请您\n与他进行夫妻同修", content.getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.fl_share_content).getVisibility());

        Ui.click(a.findViewById(R.id.wife_sure_bing));
        Ui.waitUntil(a::isFinishing);
        assertEquals("同修成功", ShadowToast.getTextOfLatestToast());
        // Pairing must be written both ways: user 5 points at 6 and user 6 at 5.
        assertTrue(Db.eq(me.get("spouse_id"), 6) && Db.eq(partner.get("spouse_id"), 5));
    }

    @Test
    public void theCodeOfAPairedUserIsShownAsExpired() throws Exception {
        open("SP000003");
        Ui.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("夫妻同修码已失效", ((TextView) dialog.getWindow().findViewById(R.id.dialog_title)).getText().toString());
    }

    @Test
    public void afterAScanAndAPairingMySpouseShowsMyOwnCodeAgain() throws Exception {
        Backend.signIn(201);
        CustomCaptureActivity scan = Robolectric.buildActivity(CustomCaptureActivity.class).setup().get();
        // Feeds a QR result to the scan screen as its camera would; the intent that screen starts
        // then carries the code into MyWifeActivity.
        scan.barcodeResult(new BarcodeResult(new Result("SP000007", null, null, BarcodeFormat.QR_CODE), null));
        controller = Robolectric.buildActivity(MyWifeActivity.class, Shadows.shadowOf(scan).getNextStartedActivity()).setup();
        MyWifeActivity paired = controller.get();
        Ui.waitUntil(() -> ((TextView) paired.findViewById(R.id.tv_content_code)).getText().length() > 0);
        Ui.click(paired.findViewById(R.id.wife_sure_bing));
        Ui.waitUntil(paired::isFinishing);
        assertEquals("同修成功", ShadowToast.getTextOfLatestToast());
        controller.destroy();

        MainTaskActivity main = Robolectric.buildActivity(MainTaskActivity.class).setup().get();
        // Selects tab 3 before clicking tv_tool_wife. The intent that click starts opens the
        // spouse screen again, now for user 201, who has just been paired.
        main.selectTab(3);
        Ui.click(main.findViewById(R.id.tv_tool_wife));
        controller = Robolectric.buildActivity(MyWifeActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup();
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.fl_share_content).getVisibility());
    }

    @Test
    public void anImageThatCannotBeSavedCanBeTappedAgain() throws Exception {
        Backend.signIn(1);
        controller = Robolectric.buildActivity(MyWifeActivity.class).setup().visible();
        MyWifeActivity a = controller.get();
        // No camera folder exists on this storage, so writing the image fails.
        Shadows.shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View save = a.findViewById(R.id.tv_share_down);
        Ui.click(save);
        // The wait ends once the save button is enabled again, so after the failure both buttons
        // must come back.
        Ui.waitUntil(save::isEnabled);
        assertTrue(save.isEnabled() && a.findViewById(R.id.tv_share_wechat).isEnabled());
        assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
        // The private field file stays null when the save failed.
        assertNull(MyServiceUi.field(a, "file"));
    }

    @Test
    public void leavingBeforeMyCodeArrivesDoesNotEndTheApp() {
        Backend.signIn(1);
        // The screen is only created, never resumed, and then destroyed at once, so the code's
        // answer comes after the screen is gone. crashesOf waits up to 60 rounds of 50 ms for an
        // error.
        assertEquals(new ArrayList<>(), MyServiceUi.crashesOf(() -> Robolectric.buildActivity(MyWifeActivity.class).create().destroy()));
    }

    private MyWifeActivity open(String scanned) {
        // The code goes out before the screen exists, so the screen has to pick it up when it is
        // created.
        EventBusUtil.sendStickyEvent(new MessageEvent<>("scan_code", scanned));
        controller = Robolectric.buildActivity(MyWifeActivity.class).setup();
        return controller.get();
    }
}
