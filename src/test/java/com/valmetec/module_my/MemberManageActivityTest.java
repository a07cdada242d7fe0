package com.valmetec.module_my;

import static com.valmetec.module_my.MyServiceUi.login;
import static com.valmetec.module_my.MyServiceUi.start;
import static com.valmetec.module_my.MyServiceUi.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.valmetec.module_my.adapter.MemberZhuListAdapter;
import com.valmetec.module_my.module.MemberZhuListBean;
import com.valmetec.module_my.view.activity.MemberManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MemberManageActivityTest {

    @Test
    public void listsOnlyTheSponsorsOwnConferences() {
        login("stub-token-1", 1, 1);
        MemberManageActivity a = start(MemberManageActivity.class, new Intent());
        List<MemberZhuListBean.DataBean.ListBean> rows = ((MemberZhuListAdapter) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter()).getData();
        waitFor(() -> !rows.isEmpty());
        List<String> names = new ArrayList<>();
        for (MemberZhuListBean.DataBean.ListBean row : rows) {
            names.add(row.getConference_name());
        }
        assertTrue(names.containsAll(Arrays.asList("门店经营线下研讨会", "讲师专场交流会")));
        assertFalse(names.contains("上海讲堂线上公开课"));
    }
}
