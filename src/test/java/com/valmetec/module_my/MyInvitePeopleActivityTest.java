/*
 * Robolectric tests of the invite screen for signed-in user 1. Each test first caches the user's
 * profile under SP_PERSONAL_INFO, because the screen reads that cache when it starts. The tests
 * cover four cases: the QR image loading, the share link being copied with a toast, a failed image
 * save leaving the button usable, and an activity destroyed before its QR request answers.
 */
package com.valmetec.module_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.quarono.jdt.Backend;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.view.activity.MyInvitePeopleActivity;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MyInvitePeopleActivityTest {

    @Test
    public void showsTheInviteQrCodeAndCopiesTheDownloadLink() throws Exception {
        Backend.signIn(1);
        SPUtil.writeObject(RuntimeEnvironment.getApplication(), SPKey.SP_PERSONAL_INFO,
                BaseModule.createrRetrofit().requestUserInfo("").blockingFirst().getData());
        // visible() attaches the activity's window so its views are shown and clickable as on a
        // device.
        MyInvitePeopleActivity a = Robolectric.buildActivity(MyInvitePeopleActivity.class).setup().visible().get();
        ImageView code = a.findViewById(R.id.glideImageView_code);
        // The QR image arrives asynchronously, so the test waits for a drawable before asserting
        // on it.
        Ui.waitUntil(() -> code.getDrawable() != null);
        assertNotNull(code.getDrawable());

        Ui.click(a.findViewById(R.id.tv_share_url));
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first item of the primary clip must be exactly the download link the screen copies.
        assertEquals("https://appstore.huawei.com/app/YOUR_APP_ID", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制链接", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aShareImageThatCannotBeSavedCanBeTappedAgain() throws Exception {
        Backend.signIn(1);
        SPUtil.writeObject(RuntimeEnvironment.getApplication(), SPKey.SP_PERSONAL_INFO,
                BaseModule.createrRetrofit().requestUserInfo("").blockingFirst().getData());
        MyInvitePeopleActivity a = Robolectric.buildActivity(MyInvitePeopleActivity.class).setup().visible().get();
        // No camera folder exists on this storage, so writing the image fails.
        Shadows.shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Tapping this view starts saving the share image to storage.
        View shareImage = a.findViewById(R.id.tv_share_img);
        Ui.click(shareImage);
        // The wait ends when the button is enabled again, which marks the end of the save attempt
        // even though it failed.
        Ui.waitUntil(shareImage::isEnabled);
        assertTrue(shareImage.isEnabled());
        assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
        // The activity's "file" field, read by reflection through MyServiceUi.field, must stay
        // null after the failed save.
        assertNull(MyServiceUi.field(a, "file"));
    }

    @Test
    public void leavingBeforeTheQrCodeArrivesDoesNotEndTheApp() throws Exception {
        Backend.signIn(1);
        SPUtil.writeObject(RuntimeEnvironment.getApplication(), SPKey.SP_PERSONAL_INFO,
                BaseModule.createrRetrofit().requestUserInfo("").blockingFirst().getData());
        // The activity is created and destroyed without being resumed, before the QR request can
        // answer; the list of crashes MyServiceUi.crashesOf collects for that run must be empty.
        assertEquals(new ArrayList<>(), MyServiceUi.crashesOf(() -> Robolectric.buildActivity(MyInvitePeopleActivity.class).create().destroy()));
    }
}
