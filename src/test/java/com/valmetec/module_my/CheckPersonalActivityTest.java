package com.valmetec.module_my;

import static com.valmetec.module_my.MyServiceUi.login;
import static com.valmetec.module_my.MyServiceUi.start;
import static com.valmetec.module_my.MyServiceUi.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.valmetec.module_my.adapter.CheckManAdapter;
import com.valmetec.module_my.module.CheckManBean;
import com.valmetec.module_my.view.activity.CheckPersonalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CheckPersonalActivityTest {

    @Test
    public void listsTheSponsorsCheckersWithTheirNamesAndAddresses() {
        login(1, 1);
        CheckPersonalActivity a = start(CheckPersonalActivity.class, new Intent());
        List<CheckManBean.DataBean> rows = ((CheckManAdapter) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter()).getData();
        waitFor(() -> !rows.isEmpty());
        CheckManBean.DataBean first = rows.get(0);
        assertEquals(101, first.getUser_id());
        assertEquals("李核销", first.getUser().getTruename());
        assertEquals("深圳市南山区科技园一路1号 A 门", first.getAddress());
    }
}
