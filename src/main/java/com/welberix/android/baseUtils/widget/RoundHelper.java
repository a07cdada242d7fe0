/*
 * Replaces a view's plain colour background with a GradientDrawable of the same colour and 4 dp
 * corners; any other kind of background, or none, is left as it is.
 */
package com.welberix.android.baseUtils.widget;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.welberix.android.baseUtils.utils.DensityUtils;

/** Turns a plain colour background into the same colour with rounded corners. */
final class RoundHelper {

    private RoundHelper() {
    }

    static void round(View view) {
        // Only a ColorDrawable has a single colour to copy; a background set after this call is
        // not rounded.
        if (view.getBackground() instanceof ColorDrawable) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(((ColorDrawable) view.getBackground()).getColor());
            drawable.setCornerRadius(DensityUtils.dp2px(view.getContext(), 4));
            view.setBackground(drawable);
        }
    }
}
