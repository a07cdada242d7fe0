/*
 * Drives the company certification form from start to end. After login it fills three text fields,
 * uploads a licence image through the pick helper and saves. It then checks the shared-preference
 * value the app writes and the rows the test backend recorded for user 101.
 */
package com.valmetec.module_my;

import static com.valmetec.module_my.MyServiceUi.click;
import static com.valmetec.module_my.MyServiceUi.field;
import static com.valmetec.module_my.MyServiceUi.login;
import static com.valmetec.module_my.MyServiceUi.pick;
import static com.valmetec.module_my.MyServiceUi.start;
import static com.valmetec.module_my.MyServiceUi.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.quarono.jdt.Backend;
import com.valmetec.module_my.view.activity.ApplyCompanyActivity;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ApplyCompanyActivityTest {

    @Test
    public void companyCertificationWithTheUploadedLicence() throws Exception {
        login(101, -1);
        ApplyCompanyActivity a = start(ApplyCompanyActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.et_company_name)).setText("深圳某某商贸有限公司");
        ((EditText) a.findViewById(R.id.et_company_code)).setText("91440300MA5XXXXXX1");
        ((EditText) a.findViewById(R.id.et_boss_name)).setText("李核销");
        click(a, R.id.btn_upload_up);
        pick(a);
        // Save is pressed only after field reports companyBusinessImg as set, so the picked image
        // has reached the activity before the request is sent.
        waitFor(() -> field(a, "companyBusinessImg") != null);
        click(a, R.id.btn_save);
        // Finishing the activity is the signal that the save request completed.
        waitFor(a::isFinishing);
        assertEquals("公司", SPUtil.get(RuntimeEnvironment.getApplication(), SPKey.SP_IS_CERTIFICATION, ""));
        // rows.size() - 1 takes the newest of possibly several certification rows for this user,
        // and that row must carry the company name typed above.
        List<Map<String, Object>> rows = Backend.get().db.where("certifications", "user_id", 101);
        assertEquals("深圳某某商贸有限公司", rows.get(rows.size() - 1).get("company_name"));
        assertEquals("enterprise", Backend.get().db.find("users", 101).get("certification_type"));
    }
}
