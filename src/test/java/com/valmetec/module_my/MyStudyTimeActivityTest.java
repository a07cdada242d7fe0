/*
 * Checks the study-time screen against rows seeded in the backend's db. One test inserts three
 * study records for user 102 and compares the formatted today time, total time, days in a row,
 * lesson count and greeting. The other points the saved user id at a user with no data and checks
 * that the times stay blank and that nothing reaches RxJava's error handler.
 */
package com.valmetec.module_my;

import static com.valmetec.module_my.MyServiceUi.login;
import static com.valmetec.module_my.MyServiceUi.start;
import static com.valmetec.module_my.MyServiceUi.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.quarono.jdt.Backend;
import com.quarono.jdt.server.Db;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.valmetec.module_my.view.activity.MyStudyTimeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyStudyTimeActivityTest {

    @Test
    public void showsTodaysTimeTheTotalAndTheDaysInARow() {
        login(102, -1);
        Db db = Backend.get().db;
        // Records sit today, yesterday and three days back, so the run of days stops at the gap:
        // today and yesterday give 2天. The total is 3725 + 1675 + 600 = 6000 s, about 1.67 h,
        // expected as 1.7小时. Three records over course ids 1 and 2 are expected as 2节.
        db.insert("study_records", Db.row("user_id", 102, "course_id", 1, "seconds", 3725, "date", LocalDate.now().toString()));
        db.insert("study_records", Db.row("user_id", 102, "course_id", 2, "seconds", 1675, "date", LocalDate.now().minusDays(1).toString()));
        db.insert("study_records", Db.row("user_id", 102, "course_id", 2, "seconds", 600, "date", LocalDate.now().minusDays(3).toString()));
        MyStudyTimeActivity a = start(MyStudyTimeActivity.class, new Intent().putExtra("nickname", "小王").putExtra("avatar", ""));
        TextView today = a.findViewById(R.id.tv_today_time);
        waitFor(() -> today.getText().length() > 0);
        // 3725 s is 1 h 2 min 5 s, each part written with two digits.
        assertEquals("01小时02分钟05秒", today.getText().toString());
        assertEquals("1.7小时", ((TextView) a.findViewById(R.id.tv_lei_study_time)).getText().toString());
        assertEquals("2天", ((TextView) a.findViewById(R.id.tv_lian_study_time)).getText().toString());
        assertEquals("2节", ((TextView) a.findViewById(R.id.tv_class_study_num)).getText().toString());
        assertEquals("小王同学，欢迎回来～", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void anErrorReplyLeavesTheTimesBlank() {
        login(102, -1);
        // A user id the server does not know: it answers code 0 without data.
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_USER_ID, 9999);
        // What reaches RxJava's error handler ends the app on a device.
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            MyStudyTimeActivity a = start(MyStudyTimeActivity.class, new Intent().putExtra("nickname", "小王").putExtra("avatar", ""));
            waitFor(() -> !crashes.isEmpty());
            // Comparing with an empty list rather than checking isEmpty makes a failure print the
            // caught errors.
            assertEquals(new ArrayList<Throwable>(), crashes);
            assertEquals("", ((TextView) a.findViewById(R.id.tv_today_time)).getText().toString());
        } finally {
            // reset() clears every RxJava plugin hook, the handler set above included, so later
            // tests run with the defaults.
            RxJavaPlugins.reset();
        }
    }
}
