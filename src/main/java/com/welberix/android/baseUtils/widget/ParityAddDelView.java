/*
 * Builds a minus button, a count cell and a plus button in code. Both buttons call setNumber with
 * the current count plus their step, and setNumber both clamps the value and shows it. The count
 * has no upper bound and no change listener, so callers read it with getNumber.
 */
package com.welberix.android.baseUtils.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welberix.android.baseUtils.utils.DensityUtils;

/** "- count +" quantity picker; the count never drops below 1. */
public class ParityAddDelView extends LinearLayout {

    private final TextView mCount;
    /**
     * Starts at 1 to match the "1" the count cell is built with.
     */
    private int mNumber = 1;

    public ParityAddDelView(Context context) {
        this(context, null);
    }

    public ParityAddDelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        addView(button("-", -1));
        mCount = cell("1");
        addView(mCount);
        addView(button("+", 1));
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        // Every cell, the two buttons included, is at least 30 dp square.
        int size = DensityUtils.dp2px(getContext(), 30);
        view.setMinWidth(size);
        view.setMinHeight(size);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(Color.parseColor("#333333"));
        view.setText(text);
        return view;
    }

    private TextView button(String text, final int step) {
        TextView view = cell(text);
        view.setBackgroundColor(Color.parseColor("#F2F2F2"));
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // step is -1 for the minus button and +1 for the plus button, fixed when each
                // button is built.
                setNumber(mNumber + step);
            }
        });
        return view;
    }

    public void setNumber(int number) {
        // Clamp to 1: pressing minus at 1 gives 0, which becomes 1, and any negative input also
        // ends as 1.
        mNumber = Math.max(1, number);
        mCount.setText(String.valueOf(mNumber));
    }

    public int getNumber() {
        return mNumber;
    }
}
