package com.project.module_shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarono.jdt.Backend;
import com.quarono.jdt.server.Db;
import com.quarono.jdt.server.StubServer;
import com.valmetec.common.bean.AddressListBean;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** Waiting for the stand-in server's answers, and finding views in lists and dialogs. */
final class ShopTesting {
    private ShopTesting() {
    }

    /** Clicks and lets the main looper run, so ButterKnife's click debouncing is released. */
    static void click(View v) throws Exception {
        // Runs before every click, not once per test, so back-to-back clicks on one view are not
        // swallowed.
        Backend.enableClicks();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Polls up to 100 times at 50 ms, about 5 s, running the main looper between checks so that
     * answers posted to it get delivered.
     */
    static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // The last call decides, so a condition first met on the final idle still passes.
        assertTrue("timed out", done.call());
    }

    /** The view with this text under root, or null. */
    static View text(View root, String text) {
        // Whole-text match, depth first; the first match in child order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = text(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    static <T extends View> T first(View root, Class<T> type) {
        // The root itself counts, as in text().
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T v = first(((ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    static View dialogRoot() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dismissed latest dialog reads as none. The decor view covers the whole dialog window,
        // title and buttons included.
        return d == null || !d.isShowing() ? null : d.getWindow().getDecorView();
    }

    /** Picks an entry of the list dialog on screen. */
    static void pick(int position) throws Exception {
        await(() -> dialogRoot() != null && first(dialogRoot(), ListView.class) != null);
        ListView list = first(dialogRoot(), ListView.class);
        // getChildAt takes an index among laid-out children, so only entries visible in the list
        // can be picked. The position also serves as the item id.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    /** Answers the pay screens' SMS code dialog. */
    static void confirmSmsCode() throws Exception {
        await(() -> dialogRoot() != null && text(dialogRoot(), "支付验证码") != null);
        first(dialogRoot(), EditText.class).setText(StubServer.SMS_CODE);
        click(text(dialogRoot(), "确定"));
    }

    static Map<String, Object> lastOrder() {
        List<Map<String, Object>> orders = Backend.get().db.table("orders");
        // The most recently inserted order. An empty table throws.
        return orders.get(orders.size() - 1);
    }

    /** Lays the list out and returns the item view at the adapter position. */
    static View item(RecyclerView rv, int position) {
        // Measured 1080 wide and up to 20000 tall, so that every item gets laid out.
        // findViewHolderForAdapterPosition gives null for an item that is not laid out, which
        // would throw here.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** An address of the seeded user in the server's address book, as the address list hands it over. */
    static AddressListBean.DataBean.RowsBean address() {
        Map<String, Object> row = Backend.get().db.find("addresses", "address_id", 901);
        // Inserted only on first use; later calls reuse the same row.
        if (row == null) {
            row = Db.row("id", 901, "address_id", 901, "user_id", 1, "name", "张三", "phone", "13800138000", "province", "上海市",
                    "city", "上海市", "region", "浦东新区", "detail", "世纪大道1号", "city_id", 310100);
            Backend.get().db.insert("addresses", row);
        }
        // A JSON round trip turns the row map into the bean the screens take.
        return Db.GSON.fromJson(Db.GSON.toJson(row), AddressListBean.DataBean.RowsBean.class);
    }

    /** A bound bank card of the seeded user, so the pay screens can pay by card. */
    static void bankCard() {
        bankCard("6222020000001234");
    }

    static void bankCard(String number) {
        // Never adds a second row for the same number.
        if (Backend.get().db.find("bank_cards", "bank_card_num", number) == null) {
            Backend.get().db.insert("bank_cards", Db.row("user_id", 1, "bank_card_num", number, "bank_name", "储蓄卡", "status", 1));
        }
    }

    /** Leaves the seeded user the bound cards ending 1234, 5678 and 9012, listed in this order. */
    static void threeBankCards() {
        // Drops all of user 1's cards first, so exactly these three exist afterwards.
        Backend.get().db.table("bank_cards").removeIf(c -> Db.eq(c.get("user_id"), 1));
        bankCard();
        bankCard("6222020000005678");
        bankCard("6222020000009012");
    }

    /** Long-presses the row of this card and confirms its deletion, which the server answers. */
    static void deleteCard(RadioGroup cards, String number) throws Exception {
        // The row label carries the last four digits, e.g. "6222020000005678" gives 储蓄卡(尾号5678).
        text(cards, "储蓄卡(尾号" + number.substring(number.length() - 4) + ")").performLongClick();
        await(() -> dialogRoot() != null && text(dialogRoot(), "确定要删除该银行卡？") != null);
        // Cleared so the wait below cannot pass on the same toast left over from an earlier
        // delete.
        ShadowToast.reset();
        click(text(dialogRoot(), "确定"));
        await(() -> "删除银行卡成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Picks the card ending 1234 and deletes it, so paying is refused for want of a card, then
     * deletes the other two: each delete takes its own row.
     */
    static void deletePickedCardThenTheOthers(RadioGroup cards, View pay) throws Exception {
        // Counted before the deletions: exactly three rows must go, one per card.
        int rows = cards.getChildCount();
        click(text(cards, "储蓄卡(尾号1234)"));
        deleteCard(cards, "6222020000001234");
        // With the picked card gone, paying must be refused rather than go ahead with a deleted
        // card.
        click(pay);
        await(() -> "请选择或者添加银行卡".equals(ShadowToast.getTextOfLatestToast()));
        deleteCard(cards, "6222020000009012");
        deleteCard(cards, "6222020000005678");
        assertEquals(rows - 3, cards.getChildCount());
    }

    /** Opens the screen while the io scheduler holds every request, so none has answered yet. */
    static <T extends Activity> T unanswered(Class<T> screen, Intent intent) {
        // A TestScheduler runs nothing until advanced, so every request sent to io during setup
        // stays pending.
        TestScheduler held = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> held);
        try {
            return Robolectric.buildActivity(screen, intent).setup().visible().get();
        } finally {
            // Restores the default schedulers even if building throws. Requests already on `held`
            // still never run.
            RxJavaPlugins.reset();
        }
    }
}
