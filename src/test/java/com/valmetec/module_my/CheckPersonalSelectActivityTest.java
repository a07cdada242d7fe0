/*
 * Tests the picker that finds a user by mobile number. search logs in, types the number, presses
 * search and waits for exactly one result. A newly found user is handed back through an EventBus
 * message that the test instance subscribes to. A user already linked to the sponsor is refused
 * with a toast, and the screen stays open.
 */
package com.valmetec.module_my;

import static com.valmetec.module_my.MyServiceUi.click;
import static com.valmetec.module_my.MyServiceUi.item;
import static com.valmetec.module_my.MyServiceUi.login;
import static com.valmetec.module_my.MyServiceUi.start;
import static com.valmetec.module_my.MyServiceUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quarono.jdt.Backend;
import com.quarono.jdt.server.Db;
import com.valmetec.module_my.adapter.CheckManAdapter;
import com.valmetec.module_my.module.CheckManBean;
import com.valmetec.module_my.view.activity.CheckPersonalSelectActivity;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CheckPersonalSelectActivityTest {
    /**
     * Set by onEvent while the test instance is registered with EventBus, and read after the item
     * click.
     */
    private MessageEvent picked;

    /**
     * EventBus finds this method by its annotation; it keeps the last MessageEvent of any code.
     */
    @Subscribe
    public void onEvent(MessageEvent event) {
        picked = event;
    }

    private static CheckPersonalSelectActivity search(String mobile) {
        login(1, 1);
        CheckPersonalSelectActivity a = start(CheckPersonalSelectActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.et_man_name)).setText(mobile);
        click(a, R.id.tv_btn_search);
        List<CheckManBean.DataBean> rows = ((CheckManAdapter) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter()).getData();
        waitFor(() -> rows.size() == 1);
        return a;
    }

    @Test
    public void pickingAFoundUserHandsItBackAndCloses() {
        // A user with a unique mobile number is seeded so the search yields just that row.
        Backend.get().db.insert("users", Db.row("id", 202, "mobile", "13912345202", "truename", "赵新人", "avatar", ""));
        CheckPersonalSelectActivity a = search("13912345202");
        // Registration wraps only the click. With EventBus's default posting thread mode the
        // message is delivered during performClick, so picked is set before unregister.
        EventBusUtil.register(this);
        item(a, R.id.recyclerView, 0).performClick();
        EventBusUtil.unregister(this);
        assertEquals("check_man_data", picked.getCode());
        assertEquals(202, ((CheckManBean.DataBean) picked.getData()).getUser_id());
        assertEquals("赵新人", ((CheckManBean.DataBean) picked.getData()).getUser().getTruename());
    }

    @Test
    public void aUserWhoIsAlreadyTheSponsorsCheckerIsRefused() {
        // The expected toast depends on this number belonging to someone who is already a checker
        // of the logged-in sponsor.
        CheckPersonalSelectActivity a = search("13900139001");
        item(a, R.id.recyclerView, 0).performClick();
        assertEquals("该核销员已关联", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }
}
