/*
 * Robolectric tests for GoodsApplyRefundActivity run against the in-process Backend. Before each
 * test, the setup signs in, deletes any refund row for order 106 and resets that order, so every
 * test starts from order status "40". Helpers open the activity with fixed goods extras, choose
 * entries from list dialogs, and answer the photo picker with small temp files. The tests then
 * submit and read the "refunds" table and the order status. A refund type and a cause must be
 * picked before a submit is accepted.
 */
package com.valmetec.module_my;

import static com.valmetec.module_my.MyOrderTestKit.await;
import static com.valmetec.module_my.MyOrderTestKit.order;
import static com.valmetec.module_my.MyOrderTestKit.setState;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.quarono.jdt.Backend;
import com.valmetec.module_my.view.activity.GoodsApplyRefundActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GoodsApplyRefundActivityTest {

    @Before
    public void setUp() {
        MyOrderTestKit.signIn();
        Map<String, Object> f = Backend.get().db.find("refunds", "order_id", 106);
        // Removes the previous run's refund so the lookups after submit see only this test's row.
        if (f != null) Backend.get().db.table("refunds").remove(f);
        // Puts order 106 back to status "40", the value the refusal test expects to stay
        // unchanged.
        setState(106, "40", "10", "10");
    }

    private static Intent intent() {
        // The activity reads these extras; the "50.00" price reappears both as the shown refund
        // amount and as the stored refund_sum.
        return new Intent().putExtra("goods_price", "50.00").putExtra("goods_num", 1).putExtra("goods_order_id", 106)
                .putExtra("goods_name", "有机茶叶礼盒").putExtra("goods_img", "img/goods6.png");
    }

    private static GoodsApplyRefundActivity open() throws InterruptedException {
        GoodsApplyRefundActivity a = Robolectric.buildActivity(GoodsApplyRefundActivity.class, intent()).setup().get();
        // Idling lets startup requests such as the refund types answer before a test taps
        // anything.
        MyOrderTestKit.idle();
        return a;
    }

    /** Taps the photo box's add cell and answers the picker with n small files, then waits for their uploads. */
    private static void addPhotos(GoodsApplyRefundActivity a, int n) throws Exception {
        ViewGroup box = a.findViewById(R.id.zz_image_box);
        // The box holds one photo cell per image plus a trailing add cell, so the current count is
        // children minus one. For example, an empty box (1 child) plus n=2 gives a total of 2,
        // which the private "images" list must reach.
        int total = box.getChildCount() - 1 + n;
        pickPhotos(a, n);
        await(() -> ((List<?>) MyServiceUi.field(a, "images")).size() == total);
    }

    /** Taps the photo box's add cell and answers the picker with n small files, the i-th ending in byte i. */
    private static void pickPhotos(GoodsApplyRefundActivity a, int n) throws Exception {
        ViewGroup box = a.findViewById(R.id.zz_image_box);
        // The last child is the add cell, and tapping it starts the picker for a result.
        box.getChildAt(box.getChildCount() - 1).performClick();
        ClipData clip = null;
        for (int i = 0; i < n; i++) {
            File f = File.createTempFile("pick", ".png");
            // Each file is five bytes, a PNG signature start followed by i at index 4, so a test
            // can tell which pick was uploaded.
            Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
            // The first URI creates the ClipData and later ones are appended, so a single result
            // carries all n files.
            if (clip == null) clip = ClipData.newRawUri("", Uri.fromFile(f));
            else clip.addItem(new ClipData.Item(Uri.fromFile(f)));
        }
        Intent data = new Intent();
        data.setClipData(clip);
        ShadowActivity shadow = Shadows.shadowOf(a);
        // Feeds the picker's own request intent back with RESULT_OK, as if the user had chosen the
        // files.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
    }

    private static void pick(GoodsApplyRefundActivity a, int view, int item) {
        // Idles first so earlier dialogs and queued work settle; the item-th row, counted from 0,
        // is then clicked in the newest dialog.
        ShadowLooper.idleMainLooper();
        a.findViewById(view).performClick();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(null, item, item);
    }

    @Test
    public void submittingTheChosenTypeAndReasonPutsTheOrderIntoRefund() throws Exception {
        GoodsApplyRefundActivity a = open();
        assertEquals("退款金额：¥50.00", MyOrderTestKit.text(a, R.id.tv_refund_price));
        // Entry 1 of the type list and entry 1 of the cause list are stored as "退货退款" and
        // "商品质量问题".
        pick(a, R.id.tv_select_type, 1);
        pick(a, R.id.tv_select_cause, 1);
        ((EditText) a.findViewById(R.id.et_refund_content)).setText("包装破损");
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.order_refund_submit).performClick();
        await(a::isFinishing);
        Map<String, Object> f = Backend.get().db.find("refunds", "order_id", 106);
        assertEquals("退货退款", f.get("type"));
        assertEquals("商品质量问题", f.get("reason"));
        assertEquals("50.00", f.get("refund_sum"));
        // Submitting creates the refund with status "10" and moves the order from "40" to "60".
        assertEquals("10", f.get("status"));
        assertEquals("60", order(106).get("order_status"));
    }

    @Test
    public void photosAddedOverTwoPicksAreSentUpToThree() throws Exception {
        GoodsApplyRefundActivity a = open();
        pick(a, R.id.tv_select_type, 1);
        pick(a, R.id.tv_select_cause, 1);
        // Four photos are offered over two picks, but the stored refund carries only three.
        addPhotos(a, 2);
        addPhotos(a, 2);
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.order_refund_submit).performClick();
        await(a::isFinishing);
        assertEquals(3, ((List<?>) Backend.get().db.find("refunds", "order_id", 106).get("images")).size());
    }

    @Test
    public void aPhotoDeletedWhileItUploadsIsNotSent() throws Exception {
        GoodsApplyRefundActivity a = open();
        pick(a, R.id.tv_select_type, 1);
        pick(a, R.id.tv_select_cause, 1);
        // Upload count before the pick, so the wait below can tell when both new files have
        // reached the backend.
        int uploads = Backend.get().uploads.size();
        pickPhotos(a, 2);
        ViewGroup box = a.findViewById(R.id.zz_image_box);
        // Runs the main looper a task at a time, so no upload answer runs before the delete.
        for (int i = 0; i < 500 && box.getChildCount() < 3; i++) {
            // Uploads answer from another thread, so an idle looper sleeps instead of spinning.
            // The loop stops once the box has 3 children (two photos plus the add cell) or after
            // 500 rounds.
            if (ShadowLooper.shadowMainLooper().isIdle()) Thread.sleep(10);
            else ShadowLooper.shadowMainLooper().runOneTask();
        }
        ((ViewGroup) box.getChildAt(0)).getChildAt(1).performClick();
        // Both uploads still finish on the backend; only the photo that was not deleted may be
        // sent.
        await(() -> Backend.get().uploads.size() == uploads + 2);
        MyOrderTestKit.idle();
        a.findViewById(R.id.order_refund_submit).performClick();
        await(a::isFinishing);
        List<?> sent = (List<?>) Backend.get().db.find("refunds", "order_id", 106).get("images");
        assertEquals(1, sent.size());
        try (InputStream in = new URL((String) sent.get(0)).openStream()) {
            // Byte 4 equal to 1 shows that the surviving URL is the second picked file.
            assertEquals(1, in.readAllBytes()[4]);
        }
    }

    @Test
    public void tappingTheTypeBeforeTheTypesArriveOpensNothing() throws Exception {
        // Only create() runs, with no setup or idle, so the refund types have not arrived when the
        // type is tapped.
        GoodsApplyRefundActivity a = Robolectric.buildActivity(GoodsApplyRefundActivity.class, intent()).create().get();
        a.findViewById(R.id.tv_select_type).performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void submittingWithoutChoosingATypeIsRefused() throws Exception {
        GoodsApplyRefundActivity a = open();
        a.findViewById(R.id.order_refund_submit).performClick();
        // The refusal arrives as a toast; the activity stays open and the order keeps status "40".
        await(() -> "请选择退款类型".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals("40", order(106).get("order_status"));
    }
}
