package com.valmetec.module_my;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarono.jdt.Backend;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;

import io.reactivex.plugins.RxJavaPlugins;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Shared steps of the conference, course, lecturer and sponsor screen tests. */
final class MyServiceUi {

    private MyServiceUi() {
    }

    /** Signs in as the seeded user with this id (sponsor id for the sponsor screens). */
    static void login(int userId, int sponsorId) {
        Backend.signIn(userId);
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_SPONSOR_ID, sponsorId);
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup runs create, start and resume. The idle then runs what those posted to the main
        // looper.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper until the condition holds (network answers arrive on io threads). */
    static void waitFor(BooleanSupplier condition) {
        // This runs at most 60 rounds of about 50 ms. It never fails, so callers assert after it.
        // The looper runs once more at the end, so a reply from the last round is still handled.
        for (int i = 0; i < 60 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        idle();
    }

    /**
     * Runs the step, then the answers that come after it, and returns the errors their handlers
     * threw; on a device, with no error handler set, each of them ends the app.
     */
    static List<Throwable> crashesOf(Runnable step) {
        List<Throwable> crashes = new ArrayList<>();
        // This replaces any handler set before. The finally sets none again, so later tests get
        // RxJava's default.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            step.run();
            // With no error this waits all 60 rounds, about 3 s. The first error ends the wait, so
            // later ones may be missed.
            waitFor(() -> !crashes.isEmpty());
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        return crashes;
    }

    /** Clicks the view and lets the click's follow-ups on the main looper run. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    static Map<String, Object> row(String table, Object id) {
        return Backend.get().db.find(table, id);
    }

    /** Lays the screen out so its list rows exist, then returns row {@code position}'s view. */
    static View item(Activity activity, int listId, int position) {
        View root = activity.getWindow().getDecorView();
        // Measuring the decor view lays out the whole screen at 1080 by 4000. A row beyond that
        // height has no view holder, and the next call throws.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        RecyclerView list = activity.findViewById(listId);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A private field of a screen (values that only picker uploads fill in). */
    static Object field(Object target, String name) {
        try {
            // getDeclaredField only finds fields of the object's own class, not inherited ones.
            java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The views of this class under root, in layout order. */
    static List<View> views(View root, Class<?> cls) {
        List<View> out = new ArrayList<>();
        // The walk is depth first, root before its children. A match nested inside another match
        // is listed too.
        if (cls.isInstance(root)) {
            out.add(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(views(((ViewGroup) root).getChildAt(i), cls));
        }
        return out;
    }

    static void clickText(View root, String text) {
        for (View v : views(root, TextView.class)) {
            // Only the first view whose whole text matches is clicked.
            if (text.equals(((TextView) v).getText().toString())) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /** Answers the system picker that the screen opened with a small file, as the user picking it. */
    static void pick(Activity activity) throws Exception {
        File f = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        ShadowActivity shadow = Shadows.shadowOf(activity);
        // This consumes the pending start for result. With none it is null, and the next line
        // throws.
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        // receiveResult matches the request by its intent, so the screen gets the request code it
        // asked with.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }
}
