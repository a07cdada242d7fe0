/*
 * Checks that pressing the agree view on BankXieYiActivity starts MyBindCardActivity and finishes
 * the agreement screen, so it does not stay on the back stack.
 */
package com.valmetec.module_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valmetec.module_my.view.activity.BankXieYiActivity;
import com.valmetec.module_my.view.activity.MyBindCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class BankXieYiActivityTest {

    @Test
    public void agreeingOpensTheCardBindingForm() {
        BankXieYiActivity a = Robolectric.buildActivity(BankXieYiActivity.class).setup().get();
        a.findViewById(R.id.tv_xie_yi_agree).performClick();
        // getNextStartedActivity reads the intent Robolectric recorded, so no real navigation
        // happens.
        assertEquals(MyBindCardActivity.class.getName(), Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
