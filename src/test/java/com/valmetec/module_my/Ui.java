/*
 * Test helpers that run the main looper while polling for a condition, click a view and let its
 * follow-ups run, and press a dialog button found by its text.
 */
package com.valmetec.module_my;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarono.jdt.Backend;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Waiting for answers of the backend stand-in, and pressing a dialog's button by its text. */
final class Ui {

    private Ui() {
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // At most 80 rounds of 50 ms, about 4 s. On timeout the method returns quietly, and the
        // caller's own assertion reports the failure.
        for (int i = 0; i < 80 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Clicks and lets the main looper run, so ButterKnife's click debouncing is released. */
    static void click(View view) throws Exception {
        Backend.enableClicks();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void pressInLatestDialog(String text) throws Exception {
        // If no view shows the text, findText gives null and the click fails with a
        // NullPointerException.
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    private static View findText(View v, String text) {
        // Searches depth first in child order, and the first exact match wins.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
