/*
 * Fills and submits the sponsor application form through the UI and checks three outcomes. A user
 * certified both on the device and on the backend gets an under_review sponsor row, and the hub
 * then shows the sponsor type. A user certified only on the device is refused by the server, and
 * the form stays open. A user with no certification at all is refused at once. filled marks the
 * device certification in shared preferences before starting the screen, so the on-device check
 * passes in the first two cases.
 */
package com.valmetec.module_my;

import static com.valmetec.module_my.MyServiceUi.click;
import static com.valmetec.module_my.MyServiceUi.field;
import static com.valmetec.module_my.MyServiceUi.login;
import static com.valmetec.module_my.MyServiceUi.pick;
import static com.valmetec.module_my.MyServiceUi.row;
import static com.valmetec.module_my.MyServiceUi.start;
import static com.valmetec.module_my.MyServiceUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.quarono.jdt.Backend;
import com.valmetec.module_my.view.activity.MyApplyMainActivity;
import com.valmetec.module_my.view.activity.MyMainServiceActivity;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyApplyMainActivityTest {

    /** The form of a user certified on this device, filled in with an uploaded head image. */
    private static MyApplyMainActivity filled(int userId) throws Exception {
        login(userId, -1);
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_IS_CERTIFICATION, "个人");
        MyApplyMainActivity a = start(MyApplyMainActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.et_zhu_man)).setText("王学员");
        ((EditText) a.findViewById(R.id.et_zhu_phone)).setText("13900139002");
        ((EditText) a.findViewById(R.id.et_zhu_desc)).setText("线上读书会");
        ((CheckBox) a.findViewById(R.id.radio0)).setChecked(true);
        click(a, R.id.glideImageView);
        pick(a);
        // The form is returned only once the picked head image has given the activity a headUrl,
        // so no submit runs before that value is set.
        waitFor(() -> field(a, "headUrl") != null);
        return a;
    }

    @Test
    public void certifiedUsersApplicationReachesTheSponsorHub() throws Exception {
        row("users", 102).put("certification_type", "personal");
        MyApplyMainActivity a = filled(102);
        click(a, R.id.apply_zhu_submit);
        waitFor(a::isFinishing);
        Map<String, Object> sponsor = Backend.get().db.find("sponsors", "user_id", 102);
        assertEquals("under_review", sponsor.get("status"));

        // The hub reads the new sponsor row. Its type text is first awaited and then asserted,
        // because the wait is followed by an assert rather than failing on its own.
        MyMainServiceActivity hub = start(MyMainServiceActivity.class, new Intent().putExtra("isSponsor", 1));
        TextView type = hub.findViewById(R.id.tv_zhu_type);
        waitFor(() -> "线上".equals(type.getText().toString()));
        assertEquals("线上", type.getText().toString());
    }

    @Test
    public void aRefusalByTheServerIsShownAndTheFormStays() throws Exception {
        // Certified on this device only: the server refuses the application.
        row("users", 201).remove("certification_type");
        MyApplyMainActivity a = filled(201);
        click(a, R.id.apply_zhu_submit);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请先通过个人认证或企业认证", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void withoutACertificationTheApplicationIsRefused() {
        login(101, -1);
        MyApplyMainActivity a = start(MyApplyMainActivity.class, new Intent());
        // No wait comes before this assert, unlike the server refusal above, yet the same message
        // is expected, so this refusal is shown during the click itself.
        click(a, R.id.apply_zhu_submit);
        assertEquals("请先通过个人认证或企业认证", ShadowToast.getTextOfLatestToast());
    }
}
