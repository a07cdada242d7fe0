/*
 * Checks that AgreementActivity shows the text of a different assets file depending on the integer
 * extra it is started with. Each case compares the content TextView with ResourceUtils' read of
 * the matching file.
 */
package com.valmetec.module_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.valmetec.module_my.view.activity.AgreementActivity;
import com.welberix.android.baseUtils.utils.ResourceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {

    @Test
    public void showsTheUserAgreementOrThePrivacyTextFromAssets() {
        assertEquals(ResourceUtils.readAssets2String("xieyi.txt"), content(1));
        assertEquals(ResourceUtils.readAssets2String("yinsi.txt"), content(2));
        // Both sides are checked for being non-empty, because the equality checks above would
        // still pass if the asset read and the view were both blank.
        assertTrue(content(1).length() > 0);
    }

    private static String content(int type) {
        // A fresh activity is built on every call, so each content(type) call sets up its own
        // screen with only that extra.
        AgreementActivity a = Robolectric.buildActivity(AgreementActivity.class, new Intent().putExtra("xie_yi_type", type)).setup().get();
        return ((TextView) a.findViewById(R.id.content)).getText().toString();
    }
}
