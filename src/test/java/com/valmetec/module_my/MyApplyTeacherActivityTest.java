package com.valmetec.module_my;

import static com.valmetec.module_my.MyServiceUi.click;
import static com.valmetec.module_my.MyServiceUi.field;
import static com.valmetec.module_my.MyServiceUi.login;
import static com.valmetec.module_my.MyServiceUi.pick;
import static com.valmetec.module_my.MyServiceUi.row;
import static com.valmetec.module_my.MyServiceUi.start;
import static com.valmetec.module_my.MyServiceUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.quarono.jdt.Backend;
import com.quarono.jdt.server.Db;
import com.valmetec.module_my.view.activity.MyApplyTeacherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyApplyTeacherActivityTest {

    private static MyApplyTeacherActivity fill() {
        login(102, -1);
        MyApplyTeacherActivity a = start(MyApplyTeacherActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.et_teacher_name)).setText("王学员");
        ((EditText) a.findViewById(R.id.et_teacher_phone)).setText("13900139002");
        ((EditText) a.findViewById(R.id.et_teacher_qq)).setText("20002");
        ((CheckBox) a.findViewById(R.id.cb_apply_agree)).setChecked(true);
        return a;
    }

    @Test
    public void applicationWithUploadedPhotosIsSentForReview() throws Exception {
        MyApplyTeacherActivity a = fill();
        click(a, R.id.tv_add_head);
        pick(a);
        click(a, R.id.tv_add_code);
        pick(a);
        waitFor(() -> field(a, "headPath") != null && field(a, "codePath") != null);
        click(a, R.id.apply_teacher_submit);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Map<String, Object> l = Backend.get().db.find("lecturers", "user_id", 102);
        assertEquals("under_review", l.get("status"));
        assertTrue(Db.s(l.get("avatar")).contains("/uploads/"));
        assertEquals("under_review", Db.get(row("users", 102), "lecturer.status_text"));
    }

    @Test
    public void withoutAnUploadedHeadPhotoNothingIsSent() {
        click(fill(), R.id.apply_teacher_submit);
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());
    }
}
