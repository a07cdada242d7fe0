/*
 * Exercises the address list. After login the test waits for the loaded addresses, then adds one
 * through the text field and button and expects it appended at the end. It then clicks that entry
 * with a calling activity set and checks the address returned as the result.
 */
package com.valmetec.module_my;

import static com.valmetec.module_my.MyServiceUi.click;
import static com.valmetec.module_my.MyServiceUi.login;
import static com.valmetec.module_my.MyServiceUi.start;
import static com.valmetec.module_my.MyServiceUi.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.valmetec.module_my.view.activity.AddCheckPersonalActivity;
import com.valmetec.module_my.view.activity.CheckAddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CheckAddressActivityTest {

    @Test
    public void addedAddressIsListedAndPickedForTheCallingScreen() {
        login(1, 1);
        CheckAddressActivity a = start(CheckAddressActivity.class, new Intent());
        ListView list = a.findViewById(R.id.list_address);
        // Waiting for two or more entries makes before count the loaded list rather than an
        // adapter that is still filling.
        waitFor(() -> list.getAdapter().getCount() >= 2);
        int before = list.getAdapter().getCount();
        ((EditText) a.findViewById(R.id.et_address)).setText("深圳市宝安区机场 T3 会议厅");
        click(a, R.id.btn_add_address);
        waitFor(() -> list.getAdapter().getCount() == before + 1);
        // Index before is one past the old last entry, so this checks that the new address was
        // appended after the existing ones.
        assertEquals("深圳市宝安区机场 T3 会议厅", list.getAdapter().getItem(before));

        ShadowActivity shadow = Shadows.shadowOf(a);
        // Setting a calling activity mimics being started for a result from
        // AddCheckPersonalActivity, which the result-code and result-intent checks below depend
        // on.
        shadow.setCallingActivity(new ComponentName(a, AddCheckPersonalActivity.class));
        list.performItemClick(null, before, 0);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("深圳市宝安区机场 T3 会议厅", shadow.getResultIntent().getStringExtra("address"));
    }
}
