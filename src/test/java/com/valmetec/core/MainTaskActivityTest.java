/*
 * Checks two reactions of MainTaskActivity to EventBus messages. A "main_position" event checks
 * the tab of that index. An "http_state" event with 401 clears the stored token, finishes the
 * screen and opens BindPhoneActivity.
 */
package com.valmetec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioGroup;

import com.quarono.jdt.Backend;
import com.valmetec.core.view.BindPhoneActivity;
import com.valmetec.core.view.MainTaskActivity;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MainTaskActivityTest {

    @Test
    public void switchesTabOnMainPositionAndReturnsToLoginWhenTheSessionExpires() {
        Backend.get();
        MainTaskActivity a = Robolectric.buildActivity(MainTaskActivity.class).setup().get();
        RadioGroup tabs = a.findViewById(R.id.rg_main_tab);
        assertEquals(R.id.rb_main_home, tabs.getCheckedRadioButtonId());

        // The assertion follows sendEvent with no looper idling, so the subscriber runs before
        // sendEvent returns.
        EventBusUtil.sendEvent(new MessageEvent<>("main_position", 1));
        assertEquals(R.id.rb_main_member, tabs.getCheckedRadioButtonId());

        // A token is stored first so the change is visible. Reading back "" rather than the
        // default "x" shows the key was written empty, not removed.
        SPUtil.put(a, SPKey.SP_DEVICES_ID, "stub-token-1");
        EventBusUtil.sendEvent(new MessageEvent<>("http_state", 401));
        assertEquals("", SPUtil.get(a, SPKey.SP_DEVICES_ID, "x"));
        assertTrue(a.isFinishing());
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
    }
}
