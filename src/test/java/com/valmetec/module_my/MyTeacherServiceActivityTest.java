/*
 * Opens the lecturer service screen as user 1 with the isTeacher extra set to 1 and then 0. The
 * first screen must show the service panel and the nickname passed in the intent; the second must
 * show the apply panel and hide the service panel.
 */
package com.valmetec.module_my;

import static com.valmetec.module_my.MyServiceUi.login;
import static com.valmetec.module_my.MyServiceUi.start;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valmetec.module_my.view.activity.MyTeacherServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyTeacherServiceActivityTest {

    /**
     * Signs in before each build, so both screens in the test start from the same login.
     */
    private static MyTeacherServiceActivity open(int isTeacher) {
        login(1, 1);
        return start(MyTeacherServiceActivity.class, new Intent().putExtra("nickname", "张测试").putExtra("isTeacher", isTeacher));
    }

    @Test
    public void aLecturerSeesTheServicesAndOthersTheApplyPanel() {
        MyTeacherServiceActivity lecturer = open(1);
        assertEquals(View.VISIBLE, lecturer.findViewById(R.id.rl_teacher_content).getVisibility());
        assertEquals("张测试", ((TextView) lecturer.findViewById(R.id.tv_name)).getText().toString());
        MyTeacherServiceActivity other = open(0);
        assertEquals(View.VISIBLE, other.findViewById(R.id.rl_teacher_empty).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.rl_teacher_content).getVisibility());
    }
}
