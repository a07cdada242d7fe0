/*
 * Builds a settings row in code from a label, a right-aligned value and an icon placed after it.
 * The value takes all leftover width, so the icon sits at the far right. The icon starts GONE and
 * setRightIcon shows it only for a non-null drawable, so rows without an arrow give it no space.
 */
package com.welberix.android.baseUtils.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welberix.android.baseUtils.utils.DensityUtils;

/** Settings row: label on the left, value and an optional arrow icon on the right. */
public class LayoutSetView extends LinearLayout {

    private final TextView mLeftText;
    private final TextView mRightText;
    private final ImageView mRightIcon;

    public LayoutSetView(Context context) {
        this(context, null);
    }

    public LayoutSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mLeftText = new TextView(context);
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(mLeftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mRightText = new TextView(context);
        mRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRightText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        // Width 0 with weight 1 lets the value fill the space between label and icon; END gravity
        // keeps its text against the icon.
        addView(mRightText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mRightIcon = new ImageView(context);
        // Hidden by default; while GONE, neither the icon nor its margin takes room in the row.
        mRightIcon.setVisibility(GONE);
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 6 dp gap between the value text and the icon.
        iconParams.leftMargin = DensityUtils.dp2px(context, 6);
        addView(mRightIcon, iconParams);
    }

    public void setLeftText(String text) {
        mLeftText.setText(text);
    }

    public void setLeftColor(int color) {
        mLeftText.setTextColor(color);
    }

    public void setRightText(String text) {
        mRightText.setText(text);
    }

    public void setRightColor(int color) {
        mRightText.setTextColor(color);
    }

    /** Shows the icon after the value; null hides it. */
    public void setRightIcon(Drawable drawable) {
        mRightIcon.setImageDrawable(drawable);
        mRightIcon.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
    }

    public String getRightText() {
        // Reads back the displayed value as a String, as last set by setRightText.
        return mRightText.getText().toString();
    }
}
