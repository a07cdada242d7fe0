/*
 * TextView that, once built, swaps a solid background colour from XML for the same colour with
 * rounded corners.
 */
package com.welberix.android.baseUtils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** TextView whose solid-colour background gets rounded corners. */
public class RoundTextView extends TextView {

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super so the background from XML is already applied.
        RoundHelper.round(this);
    }
}
