/*
 * Fills in the five bank-binding fields for a signed-in user whose account is reset to unbound,
 * submits, and checks the backend user row. A 16-digit number binds the account and is stored
 * masked down to its last four digits. A number containing a dash is refused, and the account
 * stays unbound.
 */
package com.valmetec.module_my;

import static com.valmetec.module_my.MyOrderTestKit.await;
import static com.valmetec.module_my.MyOrderTestKit.me;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.valmetec.module_my.view.activity.MyBindCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyBindCardActivityTest {

    private static MyBindCardActivity fill(String card) {
        MyOrderTestKit.signIn();
        me().put("is_bind_bank", "0");
        MyBindCardActivity a = Robolectric.buildActivity(MyBindCardActivity.class).setup().get();
        int[] ids = {R.id.tv_user_name, R.id.tv_user_phone, R.id.tv_bank_phone, R.id.tv_bank_card, R.id.tv_bank_cert};
        String[] values = {"张三", "13800138000", "13800138000", card, "11010119900101123X"};
        // ids and values are matched by index, so both arrays must keep the same order and length.
        for (int i = 0; i < ids.length; i++) ((EditText) a.findViewById(ids[i])).setText(values[i]);
        a.findViewById(R.id.tv_sure_bind).performClick();
        return a;
    }

    @Test
    public void bindingACardMarksTheAccountBound() throws Exception {
        MyBindCardActivity a = fill("6217000012345678");
        await(a::isFinishing);
        assertEquals("1", me().get("is_bind_bank"));
        // For 6217000012345678, only the last group, 5678, survives the masking; the first twelve
        // digits become three groups of asterisks.
        assertEquals("**** **** **** 5678", me().get("bankcardnum"));
    }

    @Test
    public void aMalformedCardNumberIsRefused() throws Exception {
        MyBindCardActivity a = fill("6217-0000");
        await(() -> "银行卡号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals("0", me().get("is_bind_bank"));
    }
}
