/*
 * LinearLayout that, once built, swaps a solid background colour from XML for the same colour with
 * rounded corners.
 */
package com.welberix.android.baseUtils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** LinearLayout whose solid-colour background gets rounded corners. */
public class RoundLinearLayout extends LinearLayout {

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super so the background from XML is already applied.
        RoundHelper.round(this);
    }
}
