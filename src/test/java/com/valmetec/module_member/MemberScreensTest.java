/*
 * Drives the conference screens end to end under Robolectric against Backend, signed in as user 1.
 * It covers the conference tab of MainTaskActivity, the detail, registration and payment screens,
 * the add form with its pickers and image uploads, and the city and filter screens. Each test
 * builds activities through controller() and clicks views, then calls await() to pump the main
 * looper until answers from io threads have landed. Expected values are read from backend rows
 * before or after the action, so the checks follow whatever rows the seed holds. After every test,
 * the activities are shut down and the sticky events and paid flag are reset.
 */
package com.valmetec.module_member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.quarono.jdt.Backend;
import com.quarono.jdt.server.Db;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmetec.common.bean.MemberListBean;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.core.view.MainTaskActivity;
import com.valmetec.module_home.view.activity.SelectTeacherActivity;
import com.valmetec.module_member.view.activity.CityActivity;
import com.valmetec.module_member.view.activity.MemberAddActivity;
import com.valmetec.module_member.view.activity.MemberDetailActivity;
import com.valmetec.module_member.view.activity.MemberReportActivity;
import com.valmetec.module_member.view.activity.MemberSearchActivity;
import com.valmetec.module_member.view.activity.ReportSuccessActivity;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MemberScreensTest {
    /**
     * Every activity built through controller() is recorded here so tearDown can pause, stop and
     * destroy it, and none keeps running into the next test.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private final Db db = Backend.get().db;

    @Before
    public void signIn() {
        // Runs before each test, so every screen starts with user 1 signed in.
        Backend.signIn(1);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
        // Sticky events left by one test would otherwise be delivered to screens created in the
        // next one.
        EventBus.getDefault().removeAllStickyEvents();
        // Undoes the setPaid(true) made by the registration test, so later payments start unpaid
        // again.
        Backend.get().setPaid(false);
    }

    @Test
    public void listPagesAndFiltersByTypeTabAndOpensTheDetail() {
        MainTaskActivity main = conferenceTab();
        BaseQuickAdapter<?, ?> adapter = adapter(main);
        // Both the total and the newest row are taken from Backend, so the checks hold for any
        // seed size.
        int total = db.table("conferences").size();
        // Sorting a copy leaves the order of the backend's own list untouched; the list's first
        // row must be the newest by created_at.
        List<Map<String, Object>> newest = new ArrayList<>(db.table("conferences"));
        Db.sort(newest, "created_at", "desc");
        assertEquals(newest.get(0).get("conference_name"), name(adapter, 0));
        ((SmartRefreshLayout) main.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        await(() -> adapter.getData().size() == Math.min(20, total));

        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // The tabs are filled from a network answer, so the test waits for all three before
        // selecting one.
        await(() -> tabs.getTabCount() == 3);
        tabs.getTabAt(1).select();
        int online = db.where("conferences", "conference_class_id", 2).size();
        // Selecting the second tab restarts paging with only class-2 rows, so the count is again
        // capped at one page of ten.
        await(() -> adapter.getData().size() == Math.min(10, online));
        // Each shown row is matched back to its backend row by id to prove that the filter was
        // applied.
        for (Object row : adapter.getData()) {
            assertTrue(Db.eq(db.find("conferences", ((MemberListBean.DataBean.ListBean) row).getId()).get("conference_class_id"), 2));
        }

        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(MemberDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(((MemberListBean.DataBean.ListBean) adapter.getData().get(0)).getId(), next.getIntExtra("member_id", -1));
    }

    @Test
    public void detailCountsDownAndAFreeSignUpSucceeds() {
        Map<String, Object> conference = db.find("conferences", 2);
        long applied = Db.l(conference.get("conference_apply_num"));
        ActivityController<MemberDetailActivity> c = controller(MemberDetailActivity.class, new Intent().putExtra("member_id", 2));
        MemberDetailActivity detail = c.get();
        // Two characters in tvSecond show that the countdown has started, not only that the data
        // has loaded.
        await(() -> "团队管理线上直播课".equals(text(detail, R.id.tv_detail_name)) && text(detail, R.id.tvSecond).length() == 2);
        // The remaining-places label is 500 minus the applied count read before the sign-up: with
        // 120 applied it must read 380.
        assertEquals("名额仅剩：" + (500 - applied) + "人", text(detail, R.id.tv_remain_num));
        assertEquals("李经理", text(detail, R.id.tv_detail_zhu_name));
        assertEquals("立即报名", text(detail, R.id.tv_btn_report));

        // For conference 2 the click goes straight to the success screen with no payment page, and
        // the applied count goes up by one.
        click(detail, R.id.tv_btn_report);
        await(() -> Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(ReportSuccessActivity.class.getName(), Shadows.shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(applied + 1, Db.l(conference.get("conference_apply_num")));

        // The pause and resume cycle is what makes the detail show the joined state; the button is
        // then also disabled.
        c.pause().resume();
        await(() -> "已报名".equals(text(detail, R.id.tv_btn_report)));
        assertFalse(detail.findViewById(R.id.tv_btn_report).isEnabled());
    }

    @Test
    public void endedConferenceCannotBeJoined() {
        MemberDetailActivity detail = start(MemberDetailActivity.class, new Intent().putExtra("member_id", 4));
        // Conference 4 has already ended, so the day field of the countdown must read "00" and the
        // button stays disabled.
        await(() -> "已结束".equals(text(detail, R.id.tv_btn_report)) && "00".equals(text(detail, R.id.tvDay)));
        assertFalse(detail.findViewById(R.id.tv_btn_report).isEnabled());
    }

    @Test
    public void registrationIsRefusedWhileUnpaidAndSucceedsOncePaid() {
        // The card ending 7890 is inserted only if it is missing, so a row left by an earlier run
        // is not duplicated.
        if (db.find("bank_cards", "bank_card_num", "6222000011117890") == null) {
            db.insert("bank_cards", Db.row("user_id", 1, "bank_card_num", "6222000011117890", "bank_name", "储蓄卡", "card_type", 1, "status", 1));
        }
        ActivityController<MemberDetailActivity> c = controller(MemberDetailActivity.class, new Intent().putExtra("member_id", 1));
        MemberDetailActivity detail = c.get();
        // Conference 1 is not joined directly: the click opens MemberReportActivity with the
        // intent that the report screen is then started from.
        await(() -> "立即报名".equals(text(detail, R.id.tv_btn_report)));
        click(detail, R.id.tv_btn_report);
        await(() -> Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        Intent toReport = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(MemberReportActivity.class.getName(), toReport.getComponent().getClassName());

        MemberReportActivity report = start(MemberReportActivity.class, toReport);
        assertEquals("门店经营线下研讨会", text(report, R.id.tv_member_name));
        assertEquals("合计：¥99.00", text(report, R.id.member_price));
        RadioGroup cards = report.findViewById(R.id.pay_bank_choose);
        // The saved cards arrive from a network answer; the card radio buttons must exist before
        // one can be chosen.
        await(() -> cards.getChildCount() > 0);
        // The pre-checked WeChat way fails quietly: there is no WeChat app.
        click(report, R.id.tv_report_pay);
        ShadowLooper.idleMainLooper();
        // Nothing is started, so the page is still open for the card payment below.
        assertNull(Shadows.shadowOf(report).peekNextStartedActivity());

        // Selects the card radio button whose label contains the card's last four digits.
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (((RadioButton) cards.getChildAt(i)).getText().toString().contains("7890")) {
                cards.getChildAt(i).performClick();
            }
        }
        payWithCode(report);
        // While Backend reports unpaid, submitting the code ends in a toast and the page stays
        // open.
        await(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(report.isFinishing());

        // Once paid, the same code finishes the page and opens the success screen; tearDown resets
        // the flag afterwards.
        Backend.get().setPaid(true);
        payWithCode(report);
        await(report::isFinishing);
        assertEquals(ReportSuccessActivity.class.getName(), Shadows.shadowOf(report).getNextStartedActivity().getComponent().getClassName());
        c.pause().resume();
        await(() -> "已报名".equals(text(detail, R.id.tv_btn_report)));
    }

    @Test
    public void addCreatesAConferenceThatAppearsInTheList() throws Exception {
        // Stores a personal-info bean with a conference_price map; the "88.00" expected at the end
        // matches its "88" entry.
        SPUtil.writeObject(org.robolectric.RuntimeEnvironment.getApplication(), SPKey.SP_PERSONAL_INFO,
                new Gson().fromJson("{\"conference_price\":{\"1\":\"88\",\"2\":\"66\"}}", UserInfoBean.DataBean.class));
        MemberAddActivity add = start(MemberAddActivity.class, null);
        ((EditText) add.findViewById(R.id.et_add_name)).setText("新品发布会");
        ((EditText) add.findViewById(R.id.et_add_number)).setText("50");
        ((EditText) add.findViewById(R.id.et_add_address)).setText("科技园二路8号");
        click(add, R.id.tv_add_type);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("线下", text(add, R.id.tv_add_type));
        click(add, R.id.iv_add_teacher);
        // Runs the teacher picker with the intent add sent; the chosen name must then appear on
        // add's teacher field.
        RecyclerView teachers = start(SelectTeacherActivity.class, Shadows.shadowOf(add).getNextStartedActivity()).findViewById(R.id.mRecyclerView);
        await(() -> teachers.getAdapter().getItemCount() == 4);
        // Scrolling and idling the looper first makes the view holder at position 3 exist before
        // it is clicked.
        teachers.scrollToPosition(3);
        ShadowLooper.idleMainLooper();
        teachers.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals("张测试", text(add, R.id.iv_add_teacher));
        click(add, R.id.tv_add_address);
        // Confirms the address picker with its default selection, which yields the region text
        // checked next.
        confirmDialog();
        assertEquals("北京市北京市东城区", text(add, R.id.tv_add_address));
        // Each start date, start time and end time picker is confirmed with its default value.
        for (int id : new int[]{R.id.tv_add_start_date, R.id.tv_add_start_time, R.id.tv_add_end_time}) {
            click(add, id);
            confirmDialog();
        }

        // A small temp file serves as the picked cover image; only its Uri is handed back to the
        // page.
        File picked = File.createTempFile("cover", ".png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{1, 2, 3});
        }
        ViewGroup box = add.findViewById(R.id.zzImageBox);
        // The last child of the image box is the tile that opens the picker.
        box.getChildAt(box.getChildCount() - 1).performClick();
        Shadows.shadowOf(add).receiveResult(Shadows.shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        // upImageList is private, so it is read by reflection to see when the upload has produced
        // a URL.
        java.lang.reflect.Field uploaded = MemberAddActivity.class.getDeclaredField("upImageList");
        uploaded.setAccessible(true);
        // Two children means the new picture plus the add tile.
        await(() -> box.getChildCount() == 2 && !((List<?>) get(uploaded, add)).isEmpty());

        // Without a stored conference price the page refuses the submit itself.
        SPUtil.writeObject(org.robolectric.RuntimeEnvironment.getApplication(), SPKey.SP_PERSONAL_INFO, new UserInfoBean.DataBean());
        click(add, R.id.tv_btn_add_member);
        // The refusal happens on the page itself with no request, so the toast can be checked
        // right after the click.
        assertEquals("未获取到会务价格", ShadowToast.getTextOfLatestToast());
        SPUtil.writeObject(org.robolectric.RuntimeEnvironment.getApplication(), SPKey.SP_PERSONAL_INFO,
                new Gson().fromJson("{\"conference_price\":{\"1\":\"88\",\"2\":\"66\"}}", UserInfoBean.DataBean.class));

        // An end that is not after the start is refused by the server.
        ((TextView) add.findViewById(R.id.tv_add_end_date)).setText("2020-01-01");
        click(add, R.id.tv_btn_add_member);
        await(() -> "结束时间必须晚于开始时间".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, no row with the new name may exist.
        assertNull(db.find("conferences", "conference_name", "新品发布会"));

        click(add, R.id.tv_add_end_date);
        // The test takes the first NumberPicker of the date dialog as the year column; one more
        // year puts the end after the start.
        NumberPicker year = first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        year.setValue(year.getValue() + 1);
        confirmDialog();
        click(add, R.id.tv_btn_add_member);
        await(add::isFinishing);
        Map<String, Object> created = db.find("conferences", "conference_name", "新品发布会");
        assertEquals("88.00", created.get("price"));
        assertEquals("110100", created.get("city"));
        // The stored cover must be the URL returned by the upload, not the local file path.
        assertTrue(String.valueOf(created.get("conference_cover")).contains("/uploads/"));

        MainTaskActivity main = conferenceTab();
        // A freshly opened tab lists the new conference first.
        assertEquals("新品发布会", name(adapter(main), 0));
    }

    @Test
    public void deletingAPictureDropsItsOwnUploadWhenUploadsFinishOutOfOrder() throws Exception {
        MemberAddActivity add = start(MemberAddActivity.class, null);
        ViewGroup box = add.findViewById(R.id.zzImageBox);
        ClipData picked = null;
        // Two temp files whose last byte differs (0 and 1) are handed back together in one
        // ClipData.
        for (int i = 0; i < 2; i++) {
            File f = File.createTempFile("cover", ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(new byte[]{1, 2, (byte) i});
            }
            if (picked == null) {
                picked = ClipData.newRawUri(null, Uri.fromFile(f));
            } else {
                picked.addItem(new ClipData.Item(Uri.fromFile(f)));
            }
        }
        // Background work waits in a queue, so the second picture's upload can finish first.
        List<Runnable> queued = new ArrayList<>();
        // Each io task is only stored in the list, so nothing runs in the background until the
        // test calls run() itself.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(queued::add));
        try {
            box.getChildAt(box.getChildCount() - 1).performClick();
            Intent result = new Intent();
            result.setClipData(picked);
            Shadows.shadowOf(add).receiveResult(Shadows.shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
            queued.remove(0).run();   // the copy of the picked files
            await(() -> queued.size() == 2);
            // Runs the second picture's upload before the first one's.
            queued.remove(1).run();
            queued.remove(0).run();
        } finally {
            // Restored in finally, so later tests get the normal io scheduler even when an
            // assertion fails.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        java.lang.reflect.Field uploaded = MemberAddActivity.class.getDeclaredField("upImageList");
        uploaded.setAccessible(true);
        // This is the page's own list object, so it shows later changes without being read again.
        List<?> urls = (List<?>) get(uploaded, add);
        await(() -> urls.size() == 2);
        // The second upload finished first, so its URL sits at index 0 of the list.
        Object second = urls.get(0);

        ((ViewGroup) box.getChildAt(0)).getChildAt(1).performClick();   // the first picture's ×
        // Deleting the first picture must remove its own URL: removing by position would wrongly
        // drop the second picture's URL.
        assertEquals(java.util.Collections.singletonList(second), urls);
    }

    @Test
    public void savedCardsAreDeletedOneAfterTheOther() throws Exception {
        for (String no : new String[]{"6222000011111001", "6222000011111002"}) {
            // Two cards, ending 1001 and 1002, are added for user 1 before the page loads.
            db.insert("bank_cards", Db.row("user_id", 1, "bank_card_num", no, "bank_name", "储蓄卡", "card_type", 1, "status", 1));
        }
        MemberReportActivity report = start(MemberReportActivity.class, new Intent().putExtra("member_id", 1));
        RadioGroup cards = report.findViewById(R.id.pay_bank_choose);
        await(() -> card(cards, "1002") != null);
        // The first card is chosen before it is deleted, so deleting it must also clear the chosen
        // card.
        card(cards, "1001").performClick();
        for (String tail : new String[]{"1001", "1002"}) {
            // Each deletion is a long click and then a confirmation, the second one only after the
            // first has finished.
            card(cards, tail).performLongClick();
            confirmDialog();
        }
        await(() -> db.find("bank_cards", "bank_card_num", "6222000011111002") == null);
        assertNull(db.find("bank_cards", "bank_card_num", "6222000011111001"));
        assertNull(card(cards, "1001"));
        assertNull(card(cards, "1002"));
        java.lang.reflect.Field chosen = MemberReportActivity.class.getDeclaredField("bankListBean");
        chosen.setAccessible(true);
        // bankListBean is read by reflection; after the chosen card is deleted it must be null.
        assertNull(get(chosen, report));
    }

    @Test
    public void aCardTapWithOnlyTheWeChatWayKeepsItChecked() {
        // Removes the second pay way from the list returned by db.table and puts it back in
        // finally, so only the first way is left during the test.
        List<Map<String, Object>> ways = db.table("pay_ways");
        Map<String, Object> cardWay = ways.remove(1);
        Map<String, Object> saved = db.insert("bank_cards", Db.row("user_id", 1, "bank_card_num", "6222000011112003", "bank_name", "储蓄卡", "card_type", 1, "status", 1));
        try {
            MemberReportActivity report = start(MemberReportActivity.class, new Intent().putExtra("member_id", 1));
            RadioGroup cards = report.findViewById(R.id.pay_bank_choose);
            await(() -> card(cards, "2003") != null);
            card(cards, "2003").performClick();
            // The pay-way group must still report id 0 as checked; RadioGroup returns -1 when
            // nothing is checked.
            assertEquals(0, ((RadioGroup) report.findViewById(R.id.pay_way_choose)).getCheckedRadioButtonId());
        } finally {
            ways.add(1, cardWay);
            db.table("bank_cards").remove(saved);
        }
    }

    /**
     * Returns the first radio button whose label contains the given tail, or null when none does.
     */
    private static RadioButton card(RadioGroup cards, String tail) {
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (((RadioButton) cards.getChildAt(i)).getText().toString().contains(tail)) {
                return (RadioButton) cards.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void cityAndFilterScreensNarrowTheList() {
        MainTaskActivity main = conferenceTab();
        BaseQuickAdapter<?, ?> adapter = adapter(main);
        click(main, R.id.tv_member_ding);
        CityActivity city = start(CityActivity.class, Shadows.shadowOf(main).getNextStartedActivity());
        ListView cities = city.findViewById(R.id.lv_city);
        int shenzhen = 0;
        // Walks the city list until the entry for Shenzhen is found.
        while (!"深圳市".equals(cities.getItemAtPosition(shenzhen))) {
            shenzhen++;
        }
        // Picking a city finishes the city screen and sets the label on main before the list
        // reloads.
        cities.performItemClick(null, shenzhen, shenzhen);
        assertTrue(city.isFinishing());
        assertEquals("深圳市", text(main, R.id.tv_member_ding));
        int inShenzhen = db.where("conferences", "city", "440300").size();
        // The list must shrink to exactly the backend rows whose city code equals the chosen one.
        await(() -> adapter.getData().size() == inShenzhen);

        // No tab chosen yet: the filter screen gets -1 and answers -1 with a 30-day range.
        MemberSearchActivity search = filterScreen(main, -1);
        ((RadioGroup) search.findViewById(R.id.rg_member_time)).getChildAt(3).performClick();
        click(search, R.id.tv_search_confirm);
        // The range chosen here matches no conference, so the list is cleared and the empty-data
        // toast is shown.
        await(() -> adapter.getData().isEmpty() && "暂无数据".equals(ShadowToast.getTextOfLatestToast()));

        search = filterScreen(main, -1);
        ((RadioGroup) search.findViewById(R.id.rg_member_type)).getChildAt(1).performClick();
        click(search, R.id.tv_search_confirm);
        await(() -> adapter.getData().size() == 1);
        assertEquals(4, ((MemberListBean.DataBean.ListBean) adapter.getData().get(0)).getId());
        // A type chosen on the filter screen also moves main's tabs to the matching tab.
        assertTrue(((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).isSelected());
    }

    @Test
    public void aRangePickedWithAnotherTypeHoldsAfterTheTabSwitch() {
        MainTaskActivity main = conferenceTab();
        MemberSearchActivity search = filterScreen(main, -1);
        ((RadioGroup) search.findViewById(R.id.rg_member_type)).getChildAt(2).performClick();   // 沙龙
        ((RadioGroup) search.findViewById(R.id.rg_member_time)).getChildAt(2).performClick();   // 7天内: no seeded salon
        click(search, R.id.tv_search_confirm);
        assertTrue(((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).isSelected());
        await(() -> adapter(main).getData().isEmpty() && "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Opens the filter screen from main and checks the member_type_select extra; -2 as the default
     * tells a missing extra apart from -1. It then waits until the three type options have loaded.
     */
    private MemberSearchActivity filterScreen(MainTaskActivity main, int expectedType) {
        click(main, R.id.tv_screening);
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(expectedType, intent.getIntExtra("member_type_select", -2));
        MemberSearchActivity search = start(MemberSearchActivity.class, intent);
        RadioGroup types = search.findViewById(R.id.rg_member_type);
        await(() -> types.getChildCount() == 3);
        return search;
    }

    /**
     * Starts MainTaskActivity, switches to tab 1 and waits until the adapter exists and holds its
     * first ten rows.
     */
    private MainTaskActivity conferenceTab() {
        MainTaskActivity main = start(MainTaskActivity.class, null);
        main.selectTab(1);
        await(() -> adapter(main) != null && adapter(main).getData().size() == 10);
        return main;
    }

    private static BaseQuickAdapter<?, ?> adapter(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Null while the list view is not yet in the layout, which is why conferenceTab tests for
        // null before reading the data.
        return list == null ? null : (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    private static String name(BaseQuickAdapter<?, ?> adapter, int position) {
        return ((MemberListBean.DataBean.ListBean) adapter.getData().get(position)).getConference_name();
    }

    private static void payWithCode(MemberReportActivity report) {
        // The previous dialog is kept so the wait below only ends once a new code dialog has
        // opened.
        Dialog before = ShadowDialog.getLatestDialog();
        click(report, R.id.tv_report_pay);
        await(() -> ShadowDialog.getLatestDialog() != before);
        first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText("123456");
        confirmDialog();
    }

    /**
     * Presses the first view with the confirm text in the latest dialog, then idles the looper so
     * its callbacks run; it throws if no such view exists.
     */
    private static void confirmDialog() {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (TextView v : all(root, TextView.class)) {
            if ("确定".contentEquals(v.getText())) {
                v.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no confirm button");
    }

    private static <T extends View> T first(View root, Class<T> type) {
        return all(root, type).get(0);
    }

    /**
     * Collects matching views depth-first, the root first and then each child in order.
     */
    private static <T extends View> List<T> all(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) v).getChildAt(i), type));
            }
        }
        return out;
    }

    /**
     * Turns the checked reflection error into a test failure.
     */
    private static Object get(java.lang.reflect.Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** ButterKnife ignores a click until the looper has run once after the previous one. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        // The view must be a TextView, or the cast fails.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * setup() takes the activity through create, start and resume to visible before it is recorded
     * for teardown.
     */
    private <T extends Activity> ActivityController<T> controller(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        return c;
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        return controller(cls, intent).get();
    }

    /** Runs the main looper until the condition holds (network answers arrive from io threads). */
    private static void await(BooleanSupplier condition) {
        // Tries up to 200 times with 50 ms between tries, about 10 seconds, then asserts once more
        // so a timeout fails with a message.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
