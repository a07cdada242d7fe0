/*
 * Checks the lecturer's schedule for user 1. It first lists two conferences, and a query with no
 * date chosen is refused with a toast. After a date is set through the picker dialog, the query
 * narrows the list to the one conference on that date.
 */
package com.valmetec.module_my;

import static com.valmetec.module_my.MyServiceUi.click;
import static com.valmetec.module_my.MyServiceUi.login;
import static com.valmetec.module_my.MyServiceUi.start;
import static com.valmetec.module_my.MyServiceUi.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmetec.module_my.adapter.MyCourseTimeAdapter;
import com.valmetec.module_my.module.MycourseTimeBean;
import com.valmetec.module_my.view.activity.MyCourseTimeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyCourseTimeActivityTest {

    @Test
    public void scheduleListsTheLecturersConferencesAndFiltersByTheChosenDate() {
        login(1, 1);
        MyCourseTimeActivity a = start(MyCourseTimeActivity.class, new Intent());
        List<MycourseTimeBean.DataBean.ListBean> rows = ((MyCourseTimeAdapter) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter()).getData();
        waitFor(() -> rows.size() == 2);
        assertEquals("门店经营线下研讨会", rows.get(0).getConference_name());

        click(a, R.id.course_btn_query);
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());

        click(a, R.id.course_tv_time);
        // The dialog's NumberPickers are taken in view order as year, month and day, as the date
        // text asserted below bears out.
        List<View> pickers = MyServiceUi.views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        ((NumberPicker) pickers.get(0)).setValue(2030);
        ((NumberPicker) pickers.get(1)).setValue(8);
        ((NumberPicker) pickers.get(2)).setValue(20);
        MyServiceUi.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), a.getString(R.string.common_confirm));
        // Month 8 and day 20 become 2030-08-20, so a single-digit month is padded to two digits.
        assertEquals("2030-08-20", ((TextView) a.findViewById(R.id.course_tv_time)).getText().toString());
        click(a, R.id.course_btn_query);
        // The same list object is polled until it drops from two rows to one.
        waitFor(() -> rows.size() == 1);
        assertEquals("讲师专场交流会", rows.get(0).getConference_name());
    }
}
