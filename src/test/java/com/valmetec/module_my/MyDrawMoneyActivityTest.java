/*
 * Drives the withdrawal screen for user 1, whose balance is set to 300.00 on the backend. open
 * sets the bound-card flag on the backend row and writes a matching cached profile with a fee rate
 * of 0.006. The tests cover a withdrawal, an unbound card, an amount that is just a decimal point,
 * and a missing cached profile.
 */
package com.valmetec.module_my;

import static com.valmetec.module_my.MyOrderTestKit.await;
import static com.valmetec.module_my.MyOrderTestKit.me;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.google.gson.Gson;
import com.quarono.jdt.Backend;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.module_my.view.activity.MyDrawMoneyActivity;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyDrawMoneyActivityTest {

    /** The account with the given bound state on the server and in the cached profile. */
    private static MyDrawMoneyActivity open(String bound) {
        Backend.signIn(1);
        me().put("money", "300.00");
        me().put("is_bind_bank", bound);
        String json = "{\"money\":\"300.00\",\"withdraw_fee\":\"0.006\",\"is_bind_bank\":\"" + bound + "\",\"bankcardnum\":\"**** 6217\"}";
        // The profile is built by Gson from JSON, which fills its fields from their JSON names
        // without calling setters.
        SPUtil.writeObject(RuntimeEnvironment.getApplication(), SPKey.SP_PERSONAL_INFO, new Gson().fromJson(json, UserInfoBean.DataBean.class));
        return Robolectric.buildActivity(MyDrawMoneyActivity.class).setup().get();
    }

    @Test
    public void withdrawingReducesTheBalanceAndAddsAWithdrawalRecord() throws Exception {
        MyDrawMoneyActivity a = open("1");
        assertEquals("当前可提现余额¥300.00元", MyOrderTestKit.text(a, R.id.tv_can_money));
        ((EditText) a.findViewById(R.id.et_draw_money)).setText("100");
        // The fee for 100 at the cached rate is 100 × 0.006 = 0.6, shown without a trailing zero.
        assertEquals("手续费0.6元", MyOrderTestKit.text(a, R.id.tv_withdraw_fee));
        a.findViewById(R.id.tv_btn_submit).performClick();
        await(a::isFinishing);
        assertEquals("申请提现成功", ShadowToast.getTextOfLatestToast());
        // 300.00 − 100 leaves 200.00 on the backend user row.
        assertEquals("200.00", me().get("money"));
        List<Map<String, Object>> rows = Backend.get().db.table("withdraws");
        Map<String, Object> last = rows.get(rows.size() - 1);
        assertEquals("100.00", last.get("money"));
        // The stored record keeps two decimals, 0.60, while the screen showed 0.6.
        assertEquals("0.60", last.get("fee"));
        assertEquals("审核中", last.get("status_text"));
    }

    @Test
    public void withdrawingWithoutABoundCardIsRefused() throws Exception {
        MyDrawMoneyActivity a = open("0");
        ((EditText) a.findViewById(R.id.et_draw_money)).setText("50");
        a.findViewById(R.id.tv_btn_submit).performClick();
        await(() -> "请先绑定银行卡".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals("300.00", me().get("money"));
    }

    @Test
    public void aLoneDecimalPointIsNoAmount() throws Exception {
        MyDrawMoneyActivity a = open("1");
        ((EditText) a.findViewById(R.id.et_draw_money)).setText(".");
        // A lone point gives a fee of 0 and leaves no amount to submit.
        assertEquals("手续费0元", MyOrderTestKit.text(a, R.id.tv_withdraw_fee));
        a.findViewById(R.id.tv_btn_submit).performClick();
        await(() -> "请输入金额".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }

    @Test
    public void withoutACachedProfileTheWithdrawalIsRefused() throws Exception {
        // Only the backend sign-in is done here and no profile is cached; the withdrawal of 50 is
        // then refused on the balance check.
        Backend.signIn(1);
        MyDrawMoneyActivity a = Robolectric.buildActivity(MyDrawMoneyActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_draw_money)).setText("50");
        a.findViewById(R.id.tv_btn_submit).performClick();
        await(() -> "当前提现金额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }
}
