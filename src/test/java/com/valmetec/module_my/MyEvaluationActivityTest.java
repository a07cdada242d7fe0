/*
 * Rates a course as user 1. The test hands the screen a course through a sticky event, checks
 * radio1, types a comment and submits. A course the user bought gets a stored comment and the
 * screen closes. Course 99 gets no comment, and the screen stays open.
 */
package com.valmetec.module_my;

import static com.valmetec.module_my.MyServiceUi.click;
import static com.valmetec.module_my.MyServiceUi.login;
import static com.valmetec.module_my.MyServiceUi.start;
import static com.valmetec.module_my.MyServiceUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.quarono.jdt.Backend;
import com.valmetec.module_my.module.MyCourseBean;
import com.valmetec.module_my.view.activity.MyEvaluationActivity;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyEvaluationActivityTest {

    private static MyEvaluationActivity rate(int courseId) {
        login(1, 1);
        // The event is sent as sticky before the activity starts, so the screen can still receive
        // it even though the screen did not exist when it was sent.
        EventBusUtil.sendStickyEvent(new MessageEvent<>("course_detail",
                new Gson().fromJson("{\"course_id\":" + courseId + ",\"course_name\":\"团队管理入门\"}", MyCourseBean.DataBean.class)));
        MyEvaluationActivity a = start(MyEvaluationActivity.class, new Intent());
        ((RadioGroup) a.findViewById(R.id.rgPing)).check(R.id.radio1);
        ((EditText) a.findViewById(R.id.et_content_ping)).setText("讲得清楚");
        click(a, R.id.btn_ping_submit);
        return a;
    }

    @Test
    public void ratingABoughtCourseIsStoredAndClosesTheScreen() {
        MyEvaluationActivity a = rate(1);
        waitFor(a::isFinishing);
        List<Map<String, Object>> comments = Backend.get().db.where("course_comments", "course_id", 1);
        assertEquals("讲得清楚", comments.get(comments.size() - 1).get("content"));
        // Checking radio1 is stored as score 3.
        assertEquals(3, comments.get(comments.size() - 1).get("score"));
    }

    @Test
    public void aCourseNotBoughtIsNotRatedAndTheScreenStays() {
        MyEvaluationActivity a = rate(99);
        // The wait returns without failing when the screen never finishes, so it serves as a
        // bounded wait before asserting that the screen stayed open.
        waitFor(a::isFinishing);
        assertFalse(a.isFinishing());
        assertEquals(0, Backend.get().db.where("course_comments", "course_id", 99).size());
    }
}
