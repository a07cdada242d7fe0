package com.quarono.jdt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmetec.common.weight.DialogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): runs the app in Robolectric with the backend stand-in up, from the
 * manifest's launcher activity (or -Dstart.activity=<class>), then prints the texts on screen and
 * saves a PNG screenshot to target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The server has to be listening on api.url before any app class reads that address; this
        // also turns ButterKnife clicks back on.
        Backend.get();
        String name = System.getProperty("start.activity", "");
        Intent intent = new Intent();
        if (name.isEmpty()) {
            // The activity comes from the manifest's launcher entry for the package; no sign-in is
            // stored, so it starts as on a fresh install.
            intent = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage("com.quarono.jdt");
        } else {
            // Another screen is opened as the seeded user 1 would see it, signed in.
            Backend.signIn(1);
            intent.setClassName("com.quarono.jdt", name);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
        // 20 rounds of 100 ms give io-thread responses about 2 s to post back, and each idle runs
        // what they posted on the main looper.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + cls.getName() + " ==");
        printTexts(decor);
        Intent next = Shadows.shadowOf(activity).peekNextStartedActivity();
        if (next != null) {
            System.out.println("started: " + next.getComponent());
        }
        // A decor view that was never laid out has size 0; the screenshot then falls back to 1080
        // x 1920.
        int w = decor.getWidth() > 0 ? decor.getWidth() : 1080;
        int h = decor.getHeight() > 0 ? decor.getHeight() : 1920;
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // A dialog over the screen (the first start's agreement) is printed and drawn over it.
            View top = dialog.getWindow().getDecorView();
            System.out.println("== dialog ==");
            printTexts(top);
            // Centres the dialog on the bitmap: a screen 1080 wide and a dialog 880 wide shift it
            // right by (1080 - 880) / 2 = 100.
            canvas.translate((w - top.getWidth()) / 2f, (h - top.getHeight()) / 2f);
            top.draw(canvas);
            // DialogUtil keeps its one dialog until it is cancelled; later tests in this JVM need their own.
            DialogUtil.getInstance().cancelSureDialog();
        }
        // -Dscreenshot.dir overrides the folder; mkdirs also succeeds when the folder already
        // exists.
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        File out = new File(dir, "start.png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    /**
     * Prints non-empty texts depth first in child order; an invisible view hides its whole
     * subtree, so nothing inside it is printed.
     */
    private static void printTexts(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                printTexts(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
