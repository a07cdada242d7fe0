package com.valmetec.module_my;

import static com.valmetec.module_my.MyServiceUi.login;
import static com.valmetec.module_my.MyServiceUi.start;
import static com.valmetec.module_my.MyServiceUi.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.valmetec.module_my.adapter.MyCourseAdapter;
import com.valmetec.module_my.module.MyCourseBean;
import com.valmetec.module_my.view.activity.MyCourseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyCourseActivityTest {

    @Test
    public void listsTheBoughtCoursesWithTheTimeStudied() {
        login(1, 1);
        MyCourseActivity a = start(MyCourseActivity.class, new Intent());
        List<MyCourseBean.DataBean> rows = ((MyCourseAdapter) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter()).getData();
        waitFor(() -> rows.size() == 2);
        assertEquals("门店经营实战", rows.get(0).getCourse_name());
        assertEquals("120分钟", rows.get(1).getStudy_time());
    }
}
