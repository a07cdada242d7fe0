/*
 * Adds colour or strikethrough spans to ranges of the text already shown. Each call rebuilds the
 * text as a SpannableString around the current text, so spans from earlier calls stay and stack,
 * while setCtText with a plain string drops them.
 */
package com.welberix.android.baseUtils.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/** TextView that colours or strikes through a range of its current text. */
public class CustomTextView extends TextView {

    public CustomTextView(Context context) {
        this(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCtText(String text) {
        setText(text);
    }

    public void setCTColors(int start, int end, int color) {
        addSpan(new ForegroundColorSpan(color), start, end);
    }

    public void setCTDeleteLines(int start, int end) {
        addSpan(new StrikethroughSpan(), start, end);
    }

    private void addSpan(Object span, int start, int end) {
        // SpannableString copies the spans of a Spanned source, which keeps earlier colours and
        // strikes.
        SpannableString text = new SpannableString(getText());
        // Out-of-range bounds are clamped: on "Hello", (-2, 99) becomes (0, 5); an empty or
        // inverted range adds no span but still resets the text.
        start = Math.max(0, start);
        end = Math.min(text.length(), end);
        if (start < end) {
            text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
    }
}
