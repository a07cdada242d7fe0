/*
 * Robolectric tests drive the pay-setup screens (real-name checks, bank-card binding, picker
 * checks and contract agreement) against the in-process backend, whose tables they read and write
 * directly. Each test is signed in as user 1 and seeds the user row or the card table. It then
 * builds the activity, taps through it with the ShopTesting helpers and waits on toasts, dialogs
 * or started activities. The final assertions check both the screen and the database rows, reading
 * the same row maps the backend changes in place.
 */
package com.project.module_shop;

import static com.project.module_shop.ShopTesting.await;
import static com.project.module_shop.ShopTesting.click;
import static com.project.module_shop.ShopTesting.dialogRoot;
import static com.project.module_shop.ShopTesting.first;
import static com.project.module_shop.ShopTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.project.module_shop.view.activity.CountryCityActivity;
import com.project.module_shop.view.activity.PayBindBankActivity;
import com.project.module_shop.view.activity.PayRealNameActivity;
import com.project.module_shop.view.activity.PaySignContractActivity;
import com.quarono.jdt.Backend;
import com.quarono.jdt.server.Db;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PayScreensTest {

    /**
     * Every test runs as user 1, and the tests reach that user as the first row of the users
     * table.
     */
    @Before
    public void server() {
        Backend.signIn(1);
    }

    @Test
    public void realNameWithSmsCodeLeadsToCardBindingAndOffersTheCountryCodes() throws Exception {
        // The row map is kept, not copied, because the last assertions read it again and expect
        // the server's verification to have changed its fields in place.
        Map<String, Object> user = Backend.get().db.table("users").get(0);
        // The flag is reset to "0" so the end of the test can see the verification turn it into
        // "1".
        user.put("is_true_name_auth", "0");
        PayRealNameActivity activity = Robolectric.buildActivity(PayRealNameActivity.class).setup().visible().get();
        click(activity.findViewById(R.id.select_country));
        // peek leaves the started intent queued, so the next line's getNextStartedActivity can
        // still read and remove it.
        await(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(CountryCityActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ((EditText) activity.findViewById(R.id.et_cert_name)).setText("张三");
        click(activity.findViewById(R.id.tv_cert_type));
        // The first entry of the certificate-type list dialog must set the label to 身份证 (ID card).
        ShopTesting.pick(0);
        assertEquals("身份证", ((TextView) activity.findViewById(R.id.tv_cert_type)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_cert_num)).setText("310101199001011234");
        ((EditText) activity.findViewById(R.id.et_cert_phone)).setText("13900001111");
        click(activity.findViewById(R.id.tv_btn_send));
        // The code field is only filled once the send request has answered with its success toast.
        await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) activity.findViewById(R.id.et_cert_code)).setText(com.quarono.jdt.server.StubServer.SMS_CODE);
        click(activity.findViewById(R.id.tv_btn_cert));

        // A successful verification goes straight on to card binding.
        await(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(PayBindBankActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", user.get("is_true_name_auth"));
        // Picking list position 0 is stored by the server as identity_type "1".
        assertEquals("1", user.get("identity_type"));
    }

    @Test
    public void cardBindingTakesTheSmsCodeInASecondStep() throws Exception {
        // The user is marked as already verified, so the bind screen can be used directly.
        Backend.get().db.table("users").get(0).put("is_true_name_auth", "1");
        PayBindBankActivity activity = Robolectric.buildActivity(PayBindBankActivity.class).setup().visible().get();
        click(activity.findViewById(R.id.tv_card_type));
        ShopTesting.pick(0);
        ((EditText) activity.findViewById(R.id.et_card_num)).setText("6222000011112222");
        // The first bind step already creates the card row with status 0 and only then opens the
        // code dialog.
        click(activity.findViewById(R.id.tv_btn_bind));
        await(() -> dialogRoot() != null && text(dialogRoot(), "验证码") != null);
        Map<String, Object> card = Backend.get().db.find("bank_cards", "bank_card_num", "6222000011112222");
        // Db.l turns the stored status into a long so it can be compared with 0L.
        assertEquals(0L, Db.l(card.get("status")));

        // A wrong code gives an error toast and leaves the screen open. Tapping bind again reopens
        // the dialog, so the step can be retried.
        first(dialogRoot(), EditText.class).setText("000000");
        click(text(dialogRoot(), "确定"));
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!activity.isFinishing());
        click(activity.findViewById(R.id.tv_btn_bind));
        await(() -> dialogRoot() != null && text(dialogRoot(), "验证码") != null);
        first(dialogRoot(), EditText.class).setText(com.quarono.jdt.server.StubServer.SMS_CODE);
        click(text(dialogRoot(), "确定"));
        // The right code finishes the screen, and the same row map read before now holds status 1.
        await(activity::isFinishing);
        assertEquals(1L, Db.l(card.get("status")));
    }

    @Test
    public void aRefusedFirstBindingStepAsksForNoSmsCode() throws Exception {
        Backend.get().db.table("users").get(0).put("is_true_name_auth", "1");
        // The seeded card number is the one typed below, so the server refuses the first step as
        // already bound.
        ShopTesting.bankCard();
        PayBindBankActivity activity = Robolectric.buildActivity(PayBindBankActivity.class).setup().visible().get();
        click(activity.findViewById(R.id.tv_card_type));
        ShopTesting.pick(0);
        ((EditText) activity.findViewById(R.id.et_card_num)).setText("6222020000001234");
        click(activity.findViewById(R.id.tv_btn_bind));
        await(() -> "该银行卡已绑定".equals(ShadowToast.getTextOfLatestToast()));
        // dialogRoot is null when no dialog is showing, so the refusal must not have opened the
        // code dialog.
        assertNull(dialogRoot());
    }

    @Test
    public void untouchedPickersAskForAChoice() throws Exception {
        PayRealNameActivity realName = Robolectric.buildActivity(PayRealNameActivity.class).setup().visible().get();
        ((EditText) realName.findViewById(R.id.et_cert_name)).setText("张三");
        click(realName.findViewById(R.id.tv_btn_cert));
        // Asserted without await: with no certificate type picked, the check runs at once on the
        // tap, before any request.
        assertEquals("请选择证件类型", ShadowToast.getTextOfLatestToast());
        PayBindBankActivity bind = Robolectric.buildActivity(PayBindBankActivity.class).setup().visible().get();
        click(bind.findViewById(R.id.tv_btn_bind));
        // The bind screen with no card type picked is refused the same way, with an immediate
        // toast.
        assertEquals("请选择银行卡类别", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contractIsAgreedBeforeGoingOnToRealName() throws Exception {
        // The contract screen loads the page named by the sign_url extra, here taken from the
        // backend's base URL.
        PaySignContractActivity activity = Robolectric.buildActivity(PaySignContractActivity.class,
                new Intent().putExtra("sign_url", Backend.get().baseUrl() + "page/contract")).setup().get();
        TextView pay = activity.findViewById(R.id.tv_btn_pay);
        // The pay button stays disabled until the agree checkbox is ticked.
        assertTrue(!pay.isEnabled());
        click(activity.findViewById(R.id.cb_apply_agree));
        click(pay);
        // Agreeing and tapping pay opens the real-name screen and finishes the contract screen,
        // both at once without waiting.
        assertEquals(PayRealNameActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
