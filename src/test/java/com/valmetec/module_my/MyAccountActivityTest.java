/*
 * Drives the account screen for a signed-in user whose balance is set to 300.00, then checks the
 * balance text, the earnings list under each label tab and the withdrawal list. The expected
 * withdrawal count comes from the backend's withdraws table for user 1 instead of a fixed number,
 * so the check holds for whatever rows that user has.
 */
package com.valmetec.module_my;

import static com.valmetec.module_my.MyOrderTestKit.await;
import static com.valmetec.module_my.MyOrderTestKit.text;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quarono.jdt.Backend;
import com.valmetec.module_my.view.activity.MyAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyAccountActivityTest {

    @Test
    public void showsTheBalanceTheCreditedEarningsOfEachLabelAndTheWithdrawals() throws Exception {
        MyOrderTestKit.signIn();
        MyOrderTestKit.me().put("money", "300.00");
        MyAccountActivity a = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        RecyclerView into = a.findViewById(R.id.intoRecyclerView), out = a.findViewById(R.id.outRecyclerView);
        // Both the balance text and the two tabs are awaited before either list is read.
        await(() -> "¥300.00".equals(text(a, R.id.my_earn_number)) && ((TabLayout) a.findViewById(R.id.tabLayout_type)).getTabCount() == 2);
        assertEquals(1, into.getAdapter().getItemCount());
        assertEquals("+8.90", MyOrderTestKit.text(MyOrderTestKit.row(into, 0), R.id.tv_record_money));
        int withdrawals = Backend.get().db.where("withdraws", "user_id", 1).size();
        await(() -> out.getAdapter().getItemCount() == withdrawals);

        ((TabLayout) a.findViewById(R.id.tabLayout_type)).getTabAt(1).select();
        await(() -> into.getAdapter().getItemCount() == 2);
        assertEquals("+100.00", MyOrderTestKit.text(MyOrderTestKit.row(into, 0), R.id.tv_record_money));
    }
}
