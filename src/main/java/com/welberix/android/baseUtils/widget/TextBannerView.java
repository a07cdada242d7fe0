/*
 * Shows a list of one-line texts as children of a ViewFlipper and steps to the next every 3
 * seconds with a half-second upward slide. setDatas rebuilds all children on each call, so it
 * replaces the texts rather than appending to them.
 */
package com.welberix.android.baseUtils.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/** One-line texts that scroll up one after another every three seconds. */
public class TextBannerView extends ViewFlipper {

    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        // The incoming text rises from one view height below, and the outgoing text leaves one
        // view height upward.
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void setDatas(List<String> datas) {
        // Stops and clears first, so a second call or a null list leaves no old texts and no
        // running flips.
        stopFlipping();
        removeAllViews();
        if (datas == null) {
            return;
        }
        for (String text : datas) {
            TextView view = new TextView(getContext());
            view.setText(text);
            view.setSingleLine();
            // Long texts are cut with an ellipsis at the end instead of wrapping.
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setTextColor(Color.parseColor("#333333"));
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            view.setGravity(Gravity.CENTER_VERTICAL);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A single text stays still; flipping starts only with two or more.
        if (datas.size() > 1) {
            startFlipping();
        }
    }
}
