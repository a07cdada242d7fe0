/*
 * Enters a name and an ID number twice on the personal certification screen. A 10-character number
 * is refused with a format message and the screen stays open. An 18-character number ending in X
 * is then accepted, the screen finishes, and both the device preference and the backend users row
 * record the personal certification. The same activity is reused, so the second save runs after
 * the first refusal.
 */
package com.valmetec.module_my;

import static com.valmetec.module_my.MyServiceUi.click;
import static com.valmetec.module_my.MyServiceUi.login;
import static com.valmetec.module_my.MyServiceUi.row;
import static com.valmetec.module_my.MyServiceUi.start;
import static com.valmetec.module_my.MyServiceUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.valmetec.module_my.view.activity.MyApplyPersonalActivity;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyApplyPersonalActivityTest {

    @Test
    public void aValidIdCardCertifiesTheUserAndAWrongOneIsRefused() {
        login(102, -1);
        MyApplyPersonalActivity a = start(MyApplyPersonalActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.et_personal_name)).setText("王学员");
        ((EditText) a.findViewById(R.id.et_personal_card)).setText("4403051990");
        click(a, R.id.btn_save);
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("身份证号格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        ((EditText) a.findViewById(R.id.et_personal_card)).setText("44030519900202123X");
        click(a, R.id.btn_save);
        waitFor(a::isFinishing);
        // The preference holds the displayed marker, while the server row holds the code personal.
        assertEquals("个人", SPUtil.get(RuntimeEnvironment.getApplication(), SPKey.SP_IS_CERTIFICATION, ""));
        assertEquals("personal", row("users", 102).get("certification_type"));
    }
}
