/*
 * Checks the bought-course list in two cases. For user 1 it shows two courses with their names and
 * study times. For user 102, whose only course row is inserted by the test, a refresh after that
 * row is removed must leave no row on screen.
 */
package com.valmetec.module_my;

import static com.valmetec.module_my.MyServiceUi.item;
import static com.valmetec.module_my.MyServiceUi.login;
import static com.valmetec.module_my.MyServiceUi.start;
import static com.valmetec.module_my.MyServiceUi.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quarono.jdt.Backend;
import com.quarono.jdt.server.Db;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmetec.module_my.adapter.MyCourseAdapter;
import com.valmetec.module_my.module.MyCourseBean;
import com.valmetec.module_my.view.activity.MyCourseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyCourseActivityTest {

    @Test
    public void listsTheBoughtCoursesWithTheTimeStudied() {
        login(1, 1);
        MyCourseActivity a = start(MyCourseActivity.class, new Intent());
        // rows is the adapter's data list, read once, so the wait sees it fill only if the adapter
        // updates this list in place.
        List<MyCourseBean.DataBean> rows = ((MyCourseAdapter) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter()).getData();
        waitFor(() -> rows.size() == 2);
        assertEquals("门店经营实战", rows.get(0).getCourse_name());
        assertEquals("120分钟", rows.get(1).getStudy_time());
    }

    @Test
    public void aRefreshThatFindsNoCourseLeavesNoRowShown() {
        login(102, -1);
        Map<String, Object> course = Backend.get().db.insert("my_courses", Db.row("user_id", 102, "course_id", 1, "course_name", "团队管理入门",
                "created_at", "2024-03-01 10:00:00"));
        MyCourseActivity a = start(MyCourseActivity.class, new Intent());
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        item(a, R.id.recyclerView, 0);
        // The row is removed from the backend table before the refresh, so the reply to that
        // refresh holds no course.
        Backend.get().db.table("my_courses").remove(course);
        ((SmartRefreshLayout) a.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        // Laid out before the (empty) reply arrives.
        View root = a.getWindow().getDecorView();
        // Measuring and laying out the decor view by hand makes the RecyclerView lay out its
        // children from the adapter as it stands now, without running the looper. The list must
        // therefore already show nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        assertEquals(0, list.getChildCount());
    }
}
