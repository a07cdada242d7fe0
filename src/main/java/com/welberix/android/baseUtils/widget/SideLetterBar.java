/*
 * Draws the 26 letters A to Z in equal vertical cells and maps a touch position to a cell. Touch
 * handling and drawing share mChoose: a touch that enters a new cell stores its index, redraws it
 * highlighted and tells the listener, and lifting or cancelling clears it. Both use the same cell
 * height, the padded height divided by 26.
 */
package com.welberix.android.baseUtils.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.welberix.android.baseUtils.utils.DensityUtils;

/** Vertical A-Z index; touching or sliding over a letter reports it. */
public class SideLetterBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the highlighted letter, -1 when no finger is down.
     */
    private int mChoose = -1;
    private OnLetterChangedListener mListener;

    public SideLetterBar(Context context) {
        this(context, null);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(DensityUtils.dp2px(context, 12));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = DensityUtils.dp2px(getContext(), 24) + getPaddingLeft() + getPaddingRight();
        // Wants 16 dp per letter and 24 dp of width, each plus padding; resolveSize lets the
        // parent's spec override.
        int height = LETTERS.length * DensityUtils.dp2px(getContext(), 16) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / LETTERS.length;
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#FF6040") : Color.parseColor("#666666"));
            // Subtracting half of descent plus ascent (ascent is negative) centres the glyph
            // vertically in its cell.
            float y = getPaddingTop() + cell * i + cell / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(LETTERS[i], x, y, mPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Clearing mChoose on release means touching the same letter again reports it again.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mChoose = -1;
            invalidate();
            return true;
        }
        float cell = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / LETTERS.length;
        // Example: 416 px tall with no padding gives 16 px cells, and y = 40 gives index 2, "C";
        // indexes outside 0 to 25 are ignored.
        int index = (int) ((event.getY() - getPaddingTop()) / cell);
        // Sliding within one cell reports nothing new, so the listener hears each letter once per
        // entry.
        if (index >= 0 && index < LETTERS.length && index != mChoose) {
            mChoose = index;
            invalidate();
            if (mListener != null) {
                mListener.onLetterChanged(LETTERS[index]);
            }
        }
        return true;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
