/*
 * Runs the home module's screens against the in-process server, with seeded user 1 signed in
 * before every test. Each test opens an activity with open, waits for data with list or waitFor,
 * clicks with click and checks each started screen with next. Rows of the home list are found with
 * homeRow by item type and module key, not by fixed position. Tests that change server rows
 * restore them in finally blocks so later tests read the seeded data.
 */
package com.valmetec.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarono.jdt.Backend;
import com.quarono.jdt.server.Db;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmetec.core.view.MainTaskActivity;
import com.valmetec.module_home.module.bean.HomeMultipleEntity;
import com.valmetec.module_home.view.activity.CourseActivity;
import com.valmetec.module_home.view.activity.CourseDetailActivity;
import com.valmetec.module_home.view.activity.HomeVideoActivity;
import com.valmetec.module_home.view.activity.NoticeActivity;
import com.valmetec.module_home.view.activity.NoticeDetailActivity;
import com.valmetec.module_home.view.activity.OneActivity;
import com.valmetec.module_home.view.activity.SearchActivity;
import com.valmetec.module_home.view.activity.SelectTeacherActivity;
import com.valmetec.module_home.view.activity.TeacherDetailActivity;
import com.valmetec.module_home.view.activity.TeacherListActivity;
import com.valmetec.module_home.view.activity.UpdateBagActivity;
import com.valmetec.module_my.view.activity.ShopSchoolDetailActivity;
import com.valmetec.router.RouterCore.IHomeProvider;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.yczbj.ycvideoplayerlib.controller.VideoPlayerController;
import org.yczbj.ycvideoplayerlib.inter.listener.OnRefreshProgressListener;
import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Holds the last event seen by onEvent. Only the teacher-picker test registers this object on
     * EventBus, so it stays null elsewhere.
     */
    private MessageEvent received;

    @Before
    public void backend() {
        // Signing in calls Backend.get, so it also starts the server and re-enables ButterKnife
        // clicks before each test.
        Backend.signIn(1);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each sleep, so a condition already true costs no wait.
        // At most 50 rounds of 50 ms run, about 2.5 s, with the looper idled each time. Unlike
        // Backend.until, a timeout fails the test with "timed out" instead of returning false.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Clicks and lets the main looper run, which also re-enables ButterKnife's debounced clicks. */
    static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() runs create, start, post-create, resume and the visible step, so views are
        // attached and requests sent from those callbacks are already under way.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static RecyclerView list(Activity a, int id) throws InterruptedException {
        RecyclerView rv = a.findViewById(id);
        // Requires children as well as adapter items, because row looks up attached view holders
        // and needs the rows bound first.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
        return rv;
    }

    static View row(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition gives null for a position with no attached holder, so a
        // row off screen throws here. That is why pickedNewsOpensItsSchoolArticle scrolls first.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static Intent next(Activity a, Class<?> cls) {
        // Pops the intent, so consecutive calls check starts in the order they happened. A missing
        // start fails on assertNotNull.
        Intent intent = Shadows.shadowOf(a).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static int homeRow(RecyclerView rv, int type, String key) {
        // Scans the adapter's data, not the visible rows, and returns the first index whose item
        // type matches. When key is non-null, the module title key must also be equal. For
        // example, homeRow(rv, 0, "KC") is the first type-0 entry keyed "KC". No match fails the
        // test.
        List<?> data = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            HomeMultipleEntity e = (HomeMultipleEntity) data.get(i);
            if (e.getItemType() == type && (key == null || key.equals(e.getModelTitleBean().getKey()))) {
                return i;
            }
        }
        throw new AssertionError("no home row " + type + " " + key);
    }

    @Test
    public void homeTabShowsTheModulesAndItsEntriesOpenTheirScreens() throws Exception {
        MainTaskActivity main = open(MainTaskActivity.class, new Intent());
        RecyclerView rv = list(main, R.id.rv_home);
        // The row can be bound before its name text is set, so the comparison waits for a
        // non-empty name.
        waitFor(() -> ((TextView) row(rv, homeRow(rv, 2, null)).findViewById(R.id.iv_teacher_name)).getText().length() > 0);
        assertEquals("王老师", ((TextView) row(rv, homeRow(rv, 2, null)).findViewById(R.id.iv_teacher_name)).getText().toString());
        assertEquals(View.GONE, row(rv, homeRow(rv, 0, "ZBF")).findViewById(R.id.tv_home_more).getVisibility());

        // Each click is checked with next before the following click, because next pops one intent
        // at a time in order.
        click(row(rv, homeRow(rv, 4, null)));
        assertEquals(1, next(main, CourseDetailActivity.class).getIntExtra("course_id", -1));
        click(row(rv, homeRow(rv, 0, "KC")).findViewById(R.id.tv_home_more));
        assertEquals(1, next(main, CourseActivity.class).getIntExtra("type", -1));
        click(row(rv, homeRow(rv, 0, "JS")).findViewById(R.id.tv_home_more));
        next(main, TeacherListActivity.class);
        click(row(rv, homeRow(rv, 1, null)).findViewById(R.id.rl_btn_notice));
        next(main, NoticeActivity.class);
        click(main.findViewById(R.id.home_rtv_search));
        next(main, SearchActivity.class);
        click(main.findViewById(R.id.tv_btn_1));
        // The hub is built from the intent the main screen started, so it gets the same extras.
        OneActivity hub = open(OneActivity.class, next(main, OneActivity.class));
        click(hub.findViewById(R.id.rl_btn_sys));   // the message hub's 系统消息
        next(hub, NoticeActivity.class);
    }

    @Test
    public void aModuleWithoutKeyIsSkippedAndTheModulesAfterItShow() throws Exception {
        Map<String, Object> ad = Backend.get().db.find("home_models", 5);
        // Home module row 5 gets a null key. The test then expects the "NS" module, which follows
        // it, still to be in the list. The key is set back to "GGW" in finally so tests after this
        // one get the seeded list.
        ad.put("key", null);
        try {
            MainTaskActivity main = open(MainTaskActivity.class, new Intent());
            RecyclerView rv = list(main, R.id.rv_home);
            waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() > 10);
            homeRow(rv, 0, "NS");
        } finally {
            ad.put("key", "GGW");
        }
    }

    @Test
    public void noticeBannerOpensItsPage() throws Exception {
        MainTaskActivity main = open(MainTaskActivity.class, new Intent());
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // The banner's first child is used as its ViewPager, and the test waits for all 3 pages to
        // be supplied.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        // Jumping to page 2 without animation and idling moves the scroll offset. The child whose
        // left edge equals getScrollX is the page on screen, and only that one is clicked.
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                click(pager.getChildAt(i));
            }
        }
        Intent web = Shadows.shadowOf(main).getNextStartedActivity();
        // The banner opens its link as a plain ACTION_VIEW intent whose URL ends in
        // "/page/notice".
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertTrue(web.getDataString().endsWith("/page/notice"));
    }

    @Test
    public void pickedNewsOpensItsSchoolArticle() throws Exception {
        MainTaskActivity main = open(MainTaskActivity.class, new Intent());
        RecyclerView rv = list(main, R.id.rv_home);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() > 10);
        // The entry right after the first type-8 entry is clicked. It is scrolled to and the
        // looper idled first so its view holder is bound for row.
        int news = homeRow(rv, 8, null) + 1;
        rv.scrollToPosition(news);
        ShadowLooper.idleMainLooper();
        click(row(rv, news));
        ShopSchoolDetailActivity detail = open(ShopSchoolDetailActivity.class, next(main, ShopSchoolDetailActivity.class));
        WebView web = detail.findViewById(R.id.web);
        // The article body reaches the WebView through loadDataWithBaseURL, so the shadow's last
        // such call is searched for a phrase of the article.
        waitFor(() -> Shadows.shadowOf(web).getLastLoadDataWithBaseURL() != null
                && Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains("周转天数"));
    }

    @Test
    public void teacherListLoadsItsNextPageAtTheEnd() throws Exception {
        // Eight lecturers are added so the list needs two pages. The first page holds 10, and
        // after the next page loads the count is 12, the seeded ones plus these 8.
        List<Map<String, Object>> added = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            added.add(Backend.get().db.insert("lecturers", Db.row("user", Db.row("truename", "讲师" + i), "level_text", "讲师")));
        }
        try {
            MainTaskActivity main = open(MainTaskActivity.class, new Intent());
            RecyclerView rv = list(main, R.id.rv_home);
            click(row(rv, homeRow(rv, 0, "JS")).findViewById(R.id.tv_home_more));
            TeacherListActivity teachers = open(TeacherListActivity.class, next(main, TeacherListActivity.class));
            RecyclerView list = list(teachers, R.id.mRecyclerView);
            assertEquals(10, list.getAdapter().getItemCount());
            // autoLoadMore starts loading the next page as a scroll to the end would, and returns
            // true when it does.
            assertTrue(((SmartRefreshLayout) teachers.findViewById(R.id.mSmartRefresh)).autoLoadMore());
            waitFor(() -> list.getAdapter().getItemCount() == 12);
        } finally {
            // The added rows are removed so later tests see only the seeded lecturers.
            Backend.get().db.table("lecturers").removeAll(added);
        }
    }

    @Test
    public void conferenceModuleSwitchesTheMainScreenToTabOne() throws Exception {
        MainTaskActivity main = open(MainTaskActivity.class, new Intent());
        RecyclerView rv = list(main, R.id.rv_home);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() > 10);
        // This module's more link starts no screen. Instead the main screen's tab group checks its
        // child at index 1.
        click(row(rv, homeRow(rv, 0, "HW")).findViewById(R.id.tv_home_more));
        // The tab group belongs to the core module, so its id comes from com.valmetec.core.R.
        RadioGroup tabs = main.findViewById(com.valmetec.core.R.id.rg_main_tab);
        assertEquals(tabs.getChildAt(1).getId(), tabs.getCheckedRadioButtonId());
    }

    @Test
    public void courseListShowsItsTypeAndACourseOpensItsDetailWithLessonsToAdd() throws Exception {
        CourseActivity courses = open(CourseActivity.class, new Intent().putExtra("type", 1));
        RecyclerView rv = list(courses, R.id.mRecyclerView);
        // With type 1 in the extra the list holds 2 courses, and row 1 is the second.
        assertEquals(2, rv.getAdapter().getItemCount());
        click(row(rv, 1));
        Intent intent = next(courses, CourseDetailActivity.class);

        CourseDetailActivity detail = open(CourseDetailActivity.class, intent);
        RecyclerView lessons = detail.findViewById(R.id.rv_list);
        waitFor(() -> lessons.getAdapter().getItemCount() == 2);
        assertEquals("团队管理入门", ((TextView) detail.findViewById(R.id.tv_course_name)).getText().toString());
        TextView add = detail.findViewById(R.id.tv_add_course);
        assertEquals("添加课程", add.getText().toString());
        // Adding sends a request. Only after its answer does the button text change and the toast
        // appear, and the server then holds a user_courses entry keyed "1-1".
        click(add);
        waitFor(() -> "已添加课程".equals(add.getText().toString()));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(Backend.get().db.find("user_courses", "key", "1-1"));
    }

    @Test
    public void courseAboveTheMemberLevelOffersTheUpgradeGiftBags() throws Exception {
        // Course 2 needs a higher level than user 1 has, so the button offers an upgrade. Clicking
        // it opens the gift bags and finishes the detail screen.
        CourseDetailActivity detail = open(CourseDetailActivity.class, new Intent().putExtra("course_id", 2));
        TextView add = detail.findViewById(R.id.tv_add_course);
        waitFor(() -> "立即升级".equals(add.getText().toString()));
        click(add);
        next(detail, UpdateBagActivity.class);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void eachLessonGetsItsOwnStudyTime() throws Exception {
        // Signing in as user 101 keeps these study records apart from user 1's.
        Backend.signIn(101);
        ActivityController<CourseDetailActivity> c = Robolectric.buildActivity(CourseDetailActivity.class, new Intent().putExtra("course_id", 1)).setup();
        CourseDetailActivity detail = c.get();
        TextView add = detail.findViewById(R.id.tv_add_course);
        waitFor(() -> "添加课程".equals(add.getText().toString()));
        click(add);
        waitFor(() -> "已添加课程".equals(add.getText().toString()));
        // The stand-in player never plays: its progress listener reports 30 s into the first lesson.
        Field controller = CourseDetailActivity.class.getDeclaredField("controller");
        // Both fields are private. The activity's controller field gives the player controller,
        // whose progress listener is called directly with 30000 ms.
        controller.setAccessible(true);
        Field progress = VideoPlayerController.class.getDeclaredField("mRefreshProgressListener");
        progress.setAccessible(true);
        ((OnRefreshProgressListener) progress.get(controller.get(detail))).refreshProgress("00:30", 30000);
        click(((ViewGroup) ((ViewGroup) detail.findViewById(R.id.tab_flow_layout)).getChildAt(0)).getChildAt(2));
        // After the click on the tab layout, lesson row 1 is clicked and the activity is paused.
        // The first record keeps 30 from the reported 30000 ms, while the second lesson's record
        // is written with 0.
        click(row(list(detail, R.id.rv_list), 1));
        c.pause();
        // The second lesson's record is written after an answer on another thread, so the checks
        // wait until it exists.
        waitFor(() -> Backend.get().db.find("study_records", "key", "101-2") != null);
        assertEquals(30L, Db.l(Backend.get().db.find("study_records", "key", "101-1").get("study_length")));
        assertEquals(0L, Db.l(Backend.get().db.find("study_records", "key", "101-2").get("study_length")));
    }

    @Test
    public void giftBagListShowsTheBagsInOrder() throws Exception {
        UpdateBagActivity bags = open(UpdateBagActivity.class, new Intent());
        RecyclerView rv = list(bags, R.id.recyclerView);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("银卡会员礼包", ((TextView) row(rv, 0).findViewById(R.id.tv_bag_name)).getText().toString());
        // The original price is shown with "¥" and two decimals, as in "¥1299.00".
        assertEquals("¥1299.00", ((TextView) row(rv, 1).findViewById(R.id.tv_bag_original_price)).getText().toString());
    }

    @Test
    public void searchFindsATeacherByNameAndOpensTheTeacher() throws Exception {
        SearchActivity search = open(SearchActivity.class, new Intent());
        click(search.findViewById(R.id.rl_search_left));
        // The left part of the search bar opens a popup window of search types. The option is
        // taken from the app's latest popup, and this one leads the search for "李" to a single
        // teacher, id 2.
        click(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_search_type3));
        EditText input = search.findViewById(R.id.et_search);
        input.setText("李");
        // Calling onEditorAction with IME_ACTION_SEARCH does what the keyboard's search key would,
        // which starts the query.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rv = list(search, R.id.recycleview);
        assertEquals(1, rv.getAdapter().getItemCount());
        click(row(rv, 0));
        assertEquals(2, next(search, TeacherDetailActivity.class).getIntExtra("teacher_id", -1));
    }

    @Test
    public void searchWithoutMatchShowsTheEmptyState() throws Exception {
        SearchActivity search = open(SearchActivity.class, new Intent());
        click(search.findViewById(R.id.rl_search_left));
        click(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_search_type2));
        EditText input = search.findViewById(R.id.et_search);
        input.setText("不存在的课程");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // With no match the empty view is shown and the result list is hidden.
        waitFor(() -> search.findViewById(R.id.llSearchEmpty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.recycleview).getVisibility());
    }

    @Test
    public void teacherDetailShowsTheTeacherAndOpensACourse() throws Exception {
        // Teacher 3 has one course, reported as "开课1门", and its only row opens course 3.
        TeacherDetailActivity teacher = open(TeacherDetailActivity.class, new Intent().putExtra("teacher_id", 3));
        RecyclerView rv = list(teacher, R.id.recyclerView);
        assertEquals("张老师", ((TextView) teacher.findViewById(R.id.tvNameTeacher)).getText().toString());
        assertEquals("开课1门", ((TextView) teacher.findViewById(R.id.tvNumClass)).getText().toString());
        click(row(rv, 0));
        assertEquals(3, next(teacher, CourseDetailActivity.class).getIntExtra("course_id", -1));
    }

    @Test
    public void noticeListOpensANoticeWhoseContentIsShown() throws Exception {
        NoticeActivity notices = open(NoticeActivity.class, new Intent());
        RecyclerView rv = list(notices, R.id.mRecyclerView);
        click(row(rv, 0));
        Intent intent = next(notices, NoticeDetailActivity.class);
        // The first row of the notice list carries notice id 2.
        assertEquals(2, intent.getIntExtra("notice_id", -1));

        NoticeDetailActivity detail = open(NoticeDetailActivity.class, intent);
        WebView web = detail.findViewById(R.id.webView);
        waitFor(() -> Shadows.shadowOf(web).getLastLoadDataWithBaseURL() != null
                && Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains("财务规划基础"));
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        received = event;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void teacherPickerPostsTheChosenTeacher() throws Exception {
        SelectTeacherActivity picker = open(SelectTeacherActivity.class, new Intent());
        RecyclerView rv = list(picker, R.id.mRecyclerView);
        // The object is registered only around the click, so events posted while the picker loaded
        // are not captured. Unregistering in finally keeps it off the default bus for later tests.
        EventBus.getDefault().register(this);
        try {
            click(row(rv, 1));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("select_teacher", received.getCode());
        Map<String, Object> data = (Map<String, Object>) received.getData();
        assertEquals("李老师", data.get("teacher_name"));
        // The lecturer id arrives in the map as the int 2, boxed, so it compares equal to the
        // literal 2.
        assertEquals(2, data.get("lecturer_id"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void liveVideoPlaysTheStreamOfTheConference() {
        OneActivity host = open(OneActivity.class, new Intent());
        // The home module's provider is looked up through ARouter by its path and called as
        // another module would call it.
        IHomeProvider provider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
        provider.goHomeVideoActivity(host, "http://live.example/room1.m3u8");
        Intent intent = next(host, HomeVideoActivity.class);
        assertEquals("http://live.example/room1.m3u8", intent.getStringExtra("live_url"));
        VideoPlayer player = open(HomeVideoActivity.class, intent).findViewById(R.id.video_player);
        // The player is in the playing state right after setup, with no looper idling.
        assertEquals(VideoPlayer.STATE_PLAYING, player.getCurrentState());
    }
}
