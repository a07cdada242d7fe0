/*
 * Exercises the lecturer application screen for user 102. fill builds the activity through a kept
 * controller, so a test can later drive its lifecycle, and fills in the contact fields and the
 * agreement tick. withPhotos answers the head and code pickers and waits until both paths are set.
 * The tests cover the stored review request, the image box's limit and deletion rules, that no
 * dialog appears when the reply arrives after the screen is destroyed, and that a missing head
 * photo stops the submit.
 */
package com.valmetec.module_my;

import static com.valmetec.module_my.MyServiceUi.click;
import static com.valmetec.module_my.MyServiceUi.clickText;
import static com.valmetec.module_my.MyServiceUi.field;
import static com.valmetec.module_my.MyServiceUi.idle;
import static com.valmetec.module_my.MyServiceUi.login;
import static com.valmetec.module_my.MyServiceUi.pick;
import static com.valmetec.module_my.MyServiceUi.row;
import static com.valmetec.module_my.MyServiceUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.quarono.jdt.Backend;
import com.quarono.jdt.server.Db;
import com.valmetec.common.weight.ZzImageBox;
import com.valmetec.module_my.view.activity.MyApplyTeacherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyApplyTeacherActivityTest {
    /**
     * Set by fill and used by the leaving test to pause, stop and destroy the same activity.
     */
    private ActivityController<MyApplyTeacherActivity> controller;

    private MyApplyTeacherActivity fill() {
        login(102, -1);
        controller = Robolectric.buildActivity(MyApplyTeacherActivity.class, new Intent()).setup();
        idle();
        MyApplyTeacherActivity a = controller.get();
        ((EditText) a.findViewById(R.id.et_teacher_name)).setText("王学员");
        ((EditText) a.findViewById(R.id.et_teacher_phone)).setText("13900139002");
        ((EditText) a.findViewById(R.id.et_teacher_qq)).setText("20002");
        ((CheckBox) a.findViewById(R.id.cb_apply_agree)).setChecked(true);
        return a;
    }

    private static MyApplyTeacherActivity withPhotos(MyApplyTeacherActivity a) throws Exception {
        click(a, R.id.tv_add_head);
        pick(a);
        click(a, R.id.tv_add_code);
        pick(a);
        // Both paths must be set before any test submits; the last test shows that a missing head
        // photo blocks the submit.
        waitFor(() -> field(a, "headPath") != null && field(a, "codePath") != null);
        return a;
    }

    @Test
    public void applicationWithUploadedPhotosIsSentForReview() throws Exception {
        MyApplyTeacherActivity a = withPhotos(fill());
        click(a, R.id.apply_teacher_submit);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Map<String, Object> l = Backend.get().db.find("lecturers", "user_id", 102);
        assertEquals("under_review", l.get("status"));
        // The stored avatar must contain /uploads/, which the local file URI handed to the picker
        // does not.
        assertTrue(Db.s(l.get("avatar")).contains("/uploads/"));
        assertEquals("under_review", Db.get(row("users", 102), "lecturer.status_text"));
    }

    @Test
    public void theBoxSendsAtMostNineImagesAndNotADeletedOne() throws Exception {
        MyApplyTeacherActivity a = withPhotos(fill());
        ZzImageBox box = a.findViewById(R.id.zz_image_box);
        clickText(box, "+");
        pickImages(a, 0, 9);
        // One task at a time, so that the first is deleted before any of the uploads answers.
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        // Runs queued main-looper tasks one at a time, sleeping 1 ms whenever the queue is empty,
        // until the box shows nine images or 3000 rounds pass.
        for (int i = 0; i < 3000 && box.getCount() < 9; i++) {
            if (main.isIdle()) {
                Thread.sleep(1);
            } else {
                main.runOneTask();
            }
        }
        // Deletes image 0, then offers three more, numbered 9 to 11. Worked through: 0 to 8 were
        // picked, deleting 0 leaves 1 to 8, and only 9 fits into the ninth slot, so the sent set
        // must be 1 to 9.
        clickText(box, "×");
        clickText(box, "+");
        pickImages(a, 9, 3);
        waitFor(() -> box.getCount() > 8);
        // Every entry of imgPathUpMap must have an upload result before the submit.
        waitFor(() -> !((Map<?, ?>) field(a, "imgPathUpMap")).containsValue(null));
        click(a, R.id.apply_teacher_submit);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        List<Integer> sent = new ArrayList<>();
        for (Object url : (List<?>) Backend.get().db.find("lecturers", "user_id", 102).get("images")) {
            try (InputStream in = new URL(Db.s(url)).openStream()) {
                // Each stored URL is fetched. A file written by pickImages starts with 'I' and
                // holds its number in the second byte; anything else counts as -1 and breaks the
                // match.
                sent.add(in.read() == 'I' ? in.read() : -1);
            }
        }
        sent.sort(null);
        assertEquals(List.of(1, 2, 3, 4, 5, 6, 7, 8, 9), sent);
    }

    @Test
    public void leavingWhileTheApplicationIsSentDropsItsAnswer() throws Exception {
        MyApplyTeacherActivity a = withPhotos(fill());
        // The click is made directly and the activity is destroyed at once, so the reply to the
        // submit can only arrive afterwards. The wait gives the reply time, and the dialog shown
        // on success must still not appear.
        a.findViewById(R.id.apply_teacher_submit).performClick();
        controller.pause().stop().destroy();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void withoutAnUploadedHeadPhotoNothingIsSent() {
        // No photos were picked, so the submit stops at the head-photo check.
        click(fill(), R.id.apply_teacher_submit);
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());
    }

    /** Answers the picker with count images, numbered from first on (their one byte after 'I'). */
    private static void pickImages(Activity activity, int first, int count) throws Exception {
        ClipData clip = null;
        for (int i = first; i < first + count; i++) {
            File f = File.createTempFile("pick", ".img");
            // Each file holds two bytes, the marker 'I' and the number; the byte cast keeps the
            // number intact only up to 127.
            Files.write(f.toPath(), new byte[]{'I', (byte) i});
            ClipData.Item item = new ClipData.Item(Uri.fromFile(f));
            if (clip == null) {
                clip = new ClipData("images", new String[]{"image/*"}, item);
            } else {
                clip.addItem(item);
            }
        }
        Intent data = new Intent();
        data.setClipData(clip);
        ShadowActivity shadow = Shadows.shadowOf(activity);
        // Replies to the intent the activity last started for a result, so a click that opened the
        // picker must come first. With count 0, clip stays null and the result carries no clip
        // data.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
    }
}
