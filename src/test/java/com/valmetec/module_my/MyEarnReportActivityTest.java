/*
 * Opens the earnings report for the signed-in user and checks today's figures, then switches to
 * the previous day with its button and checks that day's team and invitation figures. Each phase
 * awaits the headline figure first, so the other views are read only once the screen has moved to
 * that day.
 */
package com.valmetec.module_my;

import static com.valmetec.module_my.MyOrderTestKit.await;
import static com.valmetec.module_my.MyOrderTestKit.text;
import static org.junit.Assert.assertEquals;

import com.valmetec.module_my.view.activity.MyEarnReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyEarnReportActivityTest {

    @Test
    public void showsTodaysEarningsAndSwitchesToYesterday() throws Exception {
        MyOrderTestKit.signIn();
        MyEarnReportActivity a = Robolectric.buildActivity(MyEarnReportActivity.class).setup().get();
        await(() -> "13.90".equals(text(a, R.id.my_earn_number)));
        assertEquals("2", text(a, R.id.tv_pay_num));
        assertEquals("13.90", text(a, R.id.tv_yu_money));
        assertEquals("8.90", text(a, R.id.tv_jie_money));

        a.findViewById(R.id.tv_btn_last_day).performClick();
        await(() -> "103.20".equals(text(a, R.id.my_earn_number)));
        assertEquals("1", text(a, R.id.tv_team_num));
        assertEquals("3.20", text(a, R.id.tv_team_yu));
        assertEquals("1", text(a, R.id.tv_yan_invite));
        assertEquals("398.00", text(a, R.id.tv_yan_chen));
        assertEquals("100.00", text(a, R.id.tv_yan_ru));
    }
}
