/*
 * These Robolectric tests open GoodShareActivity with a fixed goods intent and check three
 * outcomes. Saving the poster writes a file under DCIM/Camera, and the copy button puts the edited
 * caption on the clipboard. When storage is granted only through the permission result, the poster
 * is saved and registered with the media scanner, but no other activity starts. When the camera
 * folder is missing, the save fails and the button works again. Each test sets up permissions and
 * the folder before opening the screen.
 */
package com.project.module_shop;

import static com.project.module_shop.ShopTesting.await;
import static com.project.module_shop.ShopTesting.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import com.project.module_shop.view.activity.GoodShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The poster is drawn and decoded again for the album, which needs the native graphics. That is
 * another Robolectric sandbox, so this test leaves the backend stand-in alone (a second one would
 * clash on the port): its mini-program code request may go unanswered.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodShareTest {

    /**
     * Read and write storage are granted or reported together; the permission result in the second
     * test passes one GRANTED value for each.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static GoodShareActivity open() {
        // Prices come as strings. The price label is expected to show "¥ 128.00", built from
        // goods_price.
        Intent intent = new Intent().putExtra("share_type", 3).putExtra("goods_id", 1).putExtra("goods_img", "")
                .putExtra("goods_name", "有机绿茶礼盒").putExtra("goods_price", "128.00").putExtra("goods_line_price", "168.00");
        // setup drives create, start and resume; visible attaches the window so clicks and drawing
        // work.
        return Robolectric.buildActivity(GoodShareActivity.class, intent).setup().visible().get();
    }

    @Test
    public void sharePosterIsSavedAndTheLinkCopied() throws Exception {
        // Granted before opening, so saving does not have to ask for permission.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // The folder has to exist for the save to succeed; the last test removes it to force a
        // failure.
        new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").mkdirs();
        GoodShareActivity activity = open();
        assertEquals("¥ 128.00", ((TextView) activity.findViewById(R.id.tv_share_price)).getText().toString());

        click(activity.findViewById(R.id.tv_share_down));
        // The save ends asynchronously, so the test waits for its toast before checking the file.
        await(() -> ShadowToast.showedToast("图片保存到相册成功"));
        // A file length above zero shows the poster bitmap was actually written.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/share_img.png").length() > 0);

        ((EditText) activity.findViewById(R.id.et_text_content)).setText("好物分享");
        // Copying takes the EditText's current text, so the caption set just above is what lands
        // on the clipboard.
        click(activity.findViewById(R.id.tv_share_lian));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("好物分享", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void storageGrantedOnOpeningSavesThePosterWithoutSharingIt() throws Exception {
        new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").mkdirs();
        GoodShareActivity activity = open();
        // Robolectric records the permission request as a started activity. Taking it here leaves
        // the queue empty for the later null check.
        Shadows.shadowOf(activity).getNextStartedActivity();   // the permission prompt
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Request code 1 and the two grant results stand in for the user accepting the prompt that
        // opening the screen raised.
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The media scanner broadcast is the sign that the poster was saved.
        await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())));
        // Nothing else was started, so saving after the grant does not also open a share.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aPosterThatCannotBeSavedTurnsTheButtonBackOn() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // The file is removed first because File.delete does not remove a folder that still has
        // content.
        new File(camera, "share_img.png").delete();
        camera.delete();
        GoodShareActivity activity = open();
        click(activity.findViewById(R.id.tv_share_down));
        await(() -> ShadowToast.showedToast("图片保存失败"));
        // After the failure toast, the save button must be enabled again so the user can retry.
        assertTrue(activity.findViewById(R.id.tv_share_down).isEnabled());
    }
}
