/*
 * Robolectric tests cover the ticket screens against the in-process backend. They check the list
 * where pending applications are passed or refused with its bought/given/left counters, and its
 * paging and reload on return. They also cover buying tickets by card and SMS code, card deletion
 * on the buy screen, the share-code page and the message hub. Every test is signed in as user 1
 * with at least one bound card. The @After step clears the backend's paid flag, which the paid
 * tests set so a purchase completes. The count and waiting helpers read figures and positions from
 * the views and adapter data, and buy() runs a purchase up to the SMS code.
 */
package com.project.module_shop;

import static com.project.module_shop.ShopTesting.await;
import static com.project.module_shop.ShopTesting.click;
import static com.project.module_shop.ShopTesting.dialogRoot;
import static com.project.module_shop.ShopTesting.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.module_shop.adpter.TicketListAdapter;
import com.project.module_shop.bean.TicketListBean;
import com.project.module_shop.view.activity.MsgMainActivity;
import com.project.module_shop.view.activity.MsgTransportActivity;
import com.project.module_shop.view.activity.OrderSuccessActivity;
import com.project.module_shop.view.activity.TicketApplyCodeActivity;
import com.project.module_shop.view.activity.TicketBuyActivity;
import com.project.module_shop.view.activity.TicketMainActivity;
import com.quarono.jdt.Backend;
import com.quarono.jdt.server.Db;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TicketsTest {

    @Before
    public void server() {
        // The buy screen lists the user's cards as pay choices, so a bound card is seeded for
        // every test.
        Backend.signIn(1);
        ShopTesting.bankCard();
    }

    @After
    public void unpaid() {
        // The paid flag is put back after each test so that one test setting it does not make
        // later orders paid.
        Backend.get().setPaid(false);
    }

    private static int count(Activity a, int id) {
        // Every non-digit is stripped before parsing, so a label such as 已购买5张 gives 5. A label
        // with no digit throws NumberFormatException.
        return Integer.parseInt(((TextView) a.findViewById(id)).getText().toString().replaceAll("\\D", ""));
    }

    /** Position of the waiting application of this applicant. */
    private static int waiting(RecyclerView list, String name) {
        // Reads the adapter's backing data, not the views, so rows scrolled off screen are found
        // too.
        List<TicketListBean.DataBean.ApplyBean.RowsBean> rows = ((TicketListAdapter) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            // Only apply_status "0" counts as waiting. A passed or refused application by the same
            // name is skipped.
            if (name.equals(rows.get(i).getApply_name()) && "0".equals(rows.get(i).getApply_status())) {
                return i;
            }
        }
        // -1 means no waiting row, which is why callers test >= 0 or < 0.
        return -1;
    }

    @Test
    public void applicationsArePassedOrRefusedAndTheCountsFollow() throws Exception {
        // No rows are seeded here: the waiting applications of 王五 and 赵六 come from the backend's
        // initial data.
        TicketMainActivity main = Robolectric.buildActivity(TicketMainActivity.class).setup().visible().get();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        await(() -> waiting(list, "王五") >= 0 && waiting(list, "赵六") >= 0);
        // The counters are read once the list has loaded, so the later checks are relative to
        // these values.
        int bought = count(main, R.id.buyed_num), given = count(main, R.id.song_num), left = count(main, R.id.sheng_num);

        click(item(list, waiting(list, "赵六")).findViewById(R.id.tv_btn_refuse));
        // The non-empty condition keeps the wait from passing on an empty adapter while the list
        // reloads. Refusing writes status "2" to application 3 and leaves the given count as it
        // was.
        await(() -> waiting(list, "赵六") < 0 && list.getAdapter().getItemCount() > 0);
        assertEquals("2", Backend.get().db.find("giftbag_roll_applies", 3).get("apply_status"));
        assertEquals(given, count(main, R.id.song_num));

        click(item(list, waiting(list, "王五")).findViewById(R.id.tv_btn_check));
        // Passing goes through a confirm dialog. The given count then rises by one, the left count
        // falls by one, bought stays the same, and ticket 2 is marked status 1.
        click(dialogRoot().findViewById(R.id.confirm));
        await(() -> count(main, R.id.song_num) == given + 1);
        assertEquals(left - 1, count(main, R.id.sheng_num));
        assertEquals(bought, count(main, R.id.buyed_num));
        assertEquals(1L, Db.l(Backend.get().db.find("giftbag_roll_generates", 2).get("status")));
    }

    @Test
    public void ticketListReloadsItsFirstPageOnReturnAndDropsStaleRowsAtOnce() throws Exception {
        List<Map<String, Object>> applies = Backend.get().db.table("giftbag_roll_applies");
        // Ten refused rows (ids 100 to 109) push the user's applications past one page, which
        // holds 10 rows.
        for (int i = 0; i < 10; i++) {
            applies.add(Db.row("id", 100 + i, "user_id", 1, "giftbag_roll_generate_id", 1, "apply_name", "申请人" + i,
                    "apply_mobile", "1370000010" + i, "createtime", "2024-04-01 10:00:00", "apply_status", "2"));
        }
        // The finally step drops every application with id 100 or more, so later tests see the
        // initial data again.
        try {
            ActivityController<TicketMainActivity> controller = Robolectric.buildActivity(TicketMainActivity.class).setup().visible();
            TicketMainActivity main = controller.get();
            RecyclerView list = main.findViewById(R.id.recyclerView);
            SmartRefreshLayout refresh = main.findViewById(R.id.smartRefreshLayout);
            // all is the user's full application count, which the list should reach once every
            // page has loaded.
            int all = Backend.get().db.where("giftbag_roll_applies", "user_id", 1).size();
            await(() -> list.getAdapter().getItemCount() == 10);

            // a row tapped while the list is pulled to refresh
            View check = item(list, 0).findViewById(R.id.tv_btn_check);
            // A row's button is taken before the pull-to-refresh starts and tapped during it. The
            // list must still settle on a first page of 10 rows.
            refresh.autoRefresh();
            click(check);
            await(() -> list.getAdapter().getItemCount() == 10);

            refresh.autoLoadMore();
            await(() -> list.getAdapter().getItemCount() == all);
            // Pausing and resuming after loading more must reload just the first page, dropping
            // the extra rows.
            controller.pause().resume();
            await(() -> list.getAdapter().getItemCount() == 10);

            refresh.autoLoadMore();
            await(() -> list.getAdapter().getItemCount() == all);
            click(main.findViewById(R.id.tv_btn_buy));
            assertEquals(TicketBuyActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            // A full stop and restart after opening the buy screen must also reload the first
            // page, and the last row added (申请人9) must come first.
            controller.pause().stop().restart().resume();
            await(() -> list.getAdapter().getItemCount() == 10);
            assertEquals("申请人9", ((TicketListAdapter) list.getAdapter()).getData().get(0).getApply_name());
        } finally {
            applies.removeIf(a -> Db.l(a.get("id")) >= 100);
        }
    }

    /** What the ticket page opens the buy screen with. */
    private static Intent ticket() {
        // Ticket 1 at 398.00 each, which the totals below are derived from.
        return new Intent().putExtra("giftbag_roll_id", 1).putExtra("giftbag_roll_price", "398.00");
    }

    /**
     * Waits until the pay cards are listed, picks the first, types the quantity, taps buy and
     * answers the SMS code dialog. It returns without waiting for the payment result.
     */
    private static TicketBuyActivity buy(String number) throws Exception {
        TicketBuyActivity buy = Robolectric.buildActivity(TicketBuyActivity.class, ticket()).setup().visible().get();
        await(() -> ((RadioGroup) buy.findViewById(R.id.payBank_choose)).getChildCount() > 0);
        ((RadioGroup) buy.findViewById(R.id.payBank_choose)).getChildAt(0).performClick();
        ((EditText) buy.findViewById(R.id.et_buy_num)).setText(number);
        click(buy.findViewById(R.id.ticket_btn_buy));
        ShopTesting.confirmSmsCode();
        return buy;
    }

    @Test
    public void boughtTicketsStayAnUnpaidOrderUntilPaid() throws Exception {
        TicketBuyActivity buy = buy("2");
        // Two tickets at 398.00 show as ¥796.0 on screen and are stored as "796.00" in an order of
        // type "4".
        assertEquals("¥796.0", ((TextView) buy.findViewById(R.id.tv_total_price)).getText().toString());
        await(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> order = ShopTesting.lastOrder();
        assertEquals("4", order.get("order_type"));
        assertEquals("796.00", order.get("total_price"));
        // While the backend reports the payment unpaid, the order stays at pay_status "10", after
        // the 支付未完成 (payment not completed) toast.
        assertEquals("10", order.get("pay_status"));
    }

    @Test
    public void paidTicketsAreAddedToTheUsersTickets() throws Exception {
        int owned = Backend.get().db.where("giftbag_roll_generates", "user_id", 1).size();
        // With payment reported as done, buying 3 opens the order success screen and stores order
        // type "4" in the preferences.
        Backend.get().setPaid(true);
        TicketBuyActivity buy = buy("3");
        await(() -> Shadows.shadowOf(buy).peekNextStartedActivity() != null);
        assertEquals(OrderSuccessActivity.class.getName(), Shadows.shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
        assertEquals("4", SPUtil.get(buy, SPKey.SP_ORDER_TYPE, ""));

        TicketMainActivity main = Robolectric.buildActivity(TicketMainActivity.class).setup().get();
        // A freshly opened ticket page must show the earlier owned count plus 3 in its bought
        // label.
        await(() -> ((TextView) main.findViewById(R.id.buyed_num)).getText().toString().equals("已购买" + (owned + 3) + "张"));
    }

    @Test
    public void aClearedQuantityBuysNothing() throws Exception {
        int before = Backend.get().db.table("orders").size();
        TicketBuyActivity buy = Robolectric.buildActivity(TicketBuyActivity.class, ticket()).setup().visible().get();
        ((EditText) buy.findViewById(R.id.et_buy_num)).setText("2");
        ((EditText) buy.findViewById(R.id.et_buy_num)).setText("");
        click(buy.findViewById(R.id.ticket_btn_buy));
        await(() -> "请输入购买数量".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, Backend.get().db.table("orders").size());
    }

    @Test
    public void deletedCardsTakeTheirOwnRowsAndADeletedPickedCardIsNotPaidWith() throws Exception {
        ShopTesting.threeBankCards();
        TicketBuyActivity buy = Robolectric.buildActivity(TicketBuyActivity.class, ticket()).setup().visible().get();
        RadioGroup cards = buy.findViewById(R.id.payBank_choose);
        // Waits for all three seeded cards to be listed before the shared delete sequence runs.
        await(() -> cards.getChildCount() > 2);
        ShopTesting.deletePickedCardThenTheOthers(cards, buy.findViewById(R.id.ticket_btn_buy));
    }

    @Test
    public void bindCardTappedBeforeThePayTypesAnswerOpensNothing() throws Exception {
        // The screen is opened while the io scheduler holds every request, so the pay types have
        // not answered when bind card is tapped.
        TicketBuyActivity buy = ShopTesting.unanswered(TicketBuyActivity.class, ticket());
        click(buy.findViewById(R.id.rl_bind_card));
        assertNull(Shadows.shadowOf(buy).getNextStartedActivity());
    }

    @Test
    public void shareCodePageShowsTheTicketProfile() throws Exception {
        TicketApplyCodeActivity code = Robolectric.buildActivity(TicketApplyCodeActivity.class).setup().get();
        await(() -> ((TextView) code.findViewById(R.id.tv_profile)).getText().toString().contains("凭入场券可升级为初级会员"));

        // a ticket without a profile still shows the rest of the page
        Map<String, Object> roll = Backend.get().db.table("giftbag_rolls").get(0);
        // The profile is removed from the first ticket row, and the finally step puts it back. The
        // page must still fill its other text and leave the profile empty.
        Object profile = roll.remove("profile");
        try {
            TicketApplyCodeActivity bare = Robolectric.buildActivity(TicketApplyCodeActivity.class).setup().get();
            await(() -> ((TextView) bare.findViewById(R.id.tv_content)).getText().toString().contains("由您审核赠送"));
            assertEquals("", ((TextView) bare.findViewById(R.id.tv_profile)).getText().toString());
        } finally {
            roll.put("profile", profile);
        }
    }

    @Test
    public void messageHubOpensTheLogisticsMessages() throws Exception {
        MsgMainActivity msg = Robolectric.buildActivity(MsgMainActivity.class).setup().get();
        // The logistics entry of the message hub opens the logistics message screen.
        click(msg.findViewById(R.id.rl_btn_wu));
        assertEquals(MsgTransportActivity.class.getName(), Shadows.shadowOf(msg).getNextStartedActivity().getComponent().getClassName());
    }
}
