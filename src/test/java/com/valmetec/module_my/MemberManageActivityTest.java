/*
 * Checks that the member screen's list, once loaded for logged-in user 1, holds only conferences
 * whose stored sponsor_id is 1. The rows are read from the adapter behind the recycler view, and
 * each row's id is looked up in the backend's conferences table.
 */
package com.valmetec.module_my;

import static com.valmetec.module_my.MyServiceUi.login;
import static com.valmetec.module_my.MyServiceUi.start;
import static com.valmetec.module_my.MyServiceUi.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.quarono.jdt.Backend;
import com.quarono.jdt.server.Db;
import com.valmetec.module_my.adapter.MemberZhuListAdapter;
import com.valmetec.module_my.module.MemberZhuListBean;
import com.valmetec.module_my.view.activity.MemberManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MemberManageActivityTest {

    @Test
    public void listsOnlyTheSponsorsOwnConferences() {
        login(1, 1);
        MemberManageActivity a = start(MemberManageActivity.class, new Intent());
        // rows is taken once, before the wait, so the wait can only see rows that the adapter adds
        // to this same list.
        List<MemberZhuListBean.DataBean.ListBean> rows = ((MemberZhuListAdapter) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter()).getData();
        waitFor(() -> !rows.isEmpty());
        for (MemberZhuListBean.DataBean.ListBean row : rows) {
            assertEquals(1L, Db.l(Backend.get().db.find("conferences", row.getId()).get("sponsor_id")));
        }
    }
}
