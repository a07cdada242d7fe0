/*
 * Checks the address screens as user 1: adding, listing in selection mode, editing with the
 * default switch, deleting, and refusing an address with no region. The list screen announces the
 * chosen row on EventBus, so the test registers itself only for that click and keeps the event in
 * chosen. The edit screen gets its address as a sticky event, which is why sticky events are
 * cleared before and after every test. Results are checked against the backend addresses rows.
 */
package com.valmetec.module_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quarono.jdt.Backend;
import com.quarono.jdt.server.Db;
import com.valmetec.common.bean.AddressListBean;
import com.valmetec.module_my.view.activity.AddressAddActivity;
import com.valmetec.module_my.view.activity.AddressEditActivity;
import com.valmetec.module_my.view.activity.AddressListActivity;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {
    /**
     * The last event this test object received while registered on EventBus.
     */
    private MessageEvent<?> chosen;

    @Before
    public void setUp() {
        Backend.signIn(1);
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void anAddedAddressShowsInTheListAndIsChosenForAnOrder() throws Exception {
        AddressAddActivity add = Robolectric.buildActivity(AddressAddActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_address_name)).setText("李四");
        ((EditText) add.findViewById(R.id.et_address_phone)).setText("13900001111");
        ((EditText) add.findViewById(R.id.et_address_detail)).setText("人民路8号");
        Ui.click(add.findViewById(R.id.rl_btn_select));
        // Confirms the region picker with its default, which fills the city text checked next and
        // the region saved below.
        Ui.pressInLatestDialog("确定");
        assertEquals("北京市北京市东城区", ((TextView) add.findViewById(R.id.tv_address_city)).getText().toString());
        Ui.click(add.findViewById(R.id.btn_save_address));
        Ui.waitUntil(add::isFinishing);
        assertTrue(add.isFinishing());
        Map<String, Object> saved = Backend.get().db.find("addresses", "phone", "13900001111");
        assertEquals("东城区", saved.get("region"));

        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class,
                new Intent().putExtra("is_click_address", true)).setup().visible().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        Ui.waitUntil(() -> rv.getAdapter().getItemCount() > 1 && rv.getChildCount() > 1);
        List<AddressListBean.DataBean.RowsBean> rows = ((com.valmetec.module_my.adapter.AddressListAdapter) rv.getAdapter()).getData();
        int position = -1;
        // Finds the adapter position of the newly saved address by its address_id; if several rows
        // match, the last one is used.
        for (int i = 0; i < rows.size(); i++) {
            if (Db.eq(rows.get(i).getAddress_id(), saved.get("address_id"))) {
                position = i;
            }
        }
        // Registered only around the click, so the only event recorded is the one the click posts.
        EventBus.getDefault().register(this);
        Ui.click(rv.findViewHolderForAdapterPosition(position).itemView);
        EventBus.getDefault().unregister(this);
        assertEquals("address_detail", chosen.getCode());
        assertEquals("人民路8号", ((AddressListBean.DataBean.RowsBean) chosen.getData()).getDetail());
        assertTrue(list.isFinishing());
    }

    /** The screen that opened the list in selection mode hears the chosen row. */
    @Subscribe
    public void onEvent(MessageEvent<?> event) {
        chosen = event;
    }

    @Test
    public void editingMakesTheAddressTheDefaultAndDeleteRemovesIt() throws Exception {
        Db db = Backend.get().db;
        Map<String, Object> row = db.insert("addresses", Db.row("user_id", 1, "name", "王五", "phone", "13700002222", "province_id", 310000,
                "city_id", 310100, "region_id", 310104, "province", "上海市", "city", "上海市", "region", "徐汇区", "detail", "衡山路1号", "isdefault", "0"));
        // The bean reads address_id, so the row's id is copied under that key before it is
        // serialised.
        row.put("address_id", row.get("id"));
        AddressListBean.DataBean.RowsBean bean = new Gson().fromJson(Db.GSON.toJson(row), AddressListBean.DataBean.RowsBean.class);

        // The edit screen reads this sticky event when it is created.
        EventBusUtil.sendStickyEvent(new MessageEvent<>("address_detail", bean));
        ActivityController<AddressEditActivity> editing = Robolectric.buildActivity(AddressEditActivity.class).setup();
        AddressEditActivity edit = editing.get();
        assertEquals("上海市上海市徐汇区", ((TextView) edit.findViewById(R.id.tv_address_city)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_address_detail)).setText("衡山路2号");
        // The select button turns on the default flag before the save.
        Ui.click(edit.findViewById(R.id.iv_select_button));
        Ui.click(edit.findViewById(R.id.btn_save_address));
        Ui.waitUntil(edit::isFinishing);
        editing.destroy();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The inserted row map itself is asserted, so these checks depend on the save changing
        // that row in place.
        assertEquals("衡山路2号", row.get("detail"));
        assertEquals("1", row.get("isdefault"));
        for (Map<String, Object> other : db.where("addresses", "user_id", 1)) {
            // Every other address of user 1 must have lost the default flag; the edited row is
            // recognised by identity.
            assertTrue(other == row || "0".equals(other.get("isdefault")));
        }

        // The same bean is posted again so a second edit screen opens on the same row for the
        // delete.
        EventBusUtil.sendStickyEvent(new MessageEvent<>("address_detail", bean));
        AddressEditActivity del = Robolectric.buildActivity(AddressEditActivity.class).setup().get();
        Ui.click(del.findViewById(R.id.btn_del_address));
        Ui.waitUntil(del::isFinishing);
        assertNull(db.find("addresses", row.get("id")));
    }

    @Test
    public void anAddressWithoutRegionIsNotSent() throws Exception {
        // The row count is taken first, so the check below can prove that nothing was added.
        int before = Backend.get().db.table("addresses").size();
        AddressAddActivity add = Robolectric.buildActivity(AddressAddActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_address_name)).setText("赵六");
        ((EditText) add.findViewById(R.id.et_address_phone)).setText("13600003333");
        Ui.click(add.findViewById(R.id.btn_save_address));
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
        // With no region chosen the page shows the toast, stays open and sends nothing.
        assertFalse(add.isFinishing());
        assertEquals(before, Backend.get().db.table("addresses").size());
    }
}
