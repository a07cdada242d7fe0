/*
 * Draws five stars from one shared star path and maps a touch's x position to a whole mark from 1
 * to 5. Down, move and up events all set the mark, so dragging updates it live; a redraw and a
 * listener call happen only when the mark changes. Stars whose index is below the mark use the
 * highlight colour, the rest grey.
 */
package com.welberix.android.baseUtils.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.welberix.android.baseUtils.utils.DensityUtils;

/**
 * A row of five stars; touching or dragging sets the mark in whole stars (1 to 5, starts at 5).
 */
public class StarRatingBar extends View {

    private static final int COUNT = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private final int mStarSize;
    private final int mSpacing;
    /**
     * Starts at the full count, so all five stars are lit before any touch.
     */
    private float mMark = COUNT;
    private OnStarChangeListener mListener;

    public StarRatingBar(Context context) {
        this(context, null);
    }

    public StarRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStarSize = DensityUtils.dp2px(context, 20);
        mSpacing = DensityUtils.dp2px(context, 6);
        float r = mStarSize / 2f;
        // Points alternate between the outer radius r and an inner radius of 0.4 r.
        float inner = r * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten points 36° apart, starting straight up at -90°, trace the five tips and the
            // notches between them inside a star-sized box whose top-left is (0, 0).
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : inner;
            float x = r + (float) (radius * Math.cos(angle));
            float y = r + (float) (radius * Math.sin(angle));
            if (i == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five stars and the four gaps between them, plus padding.
        int width = getPaddingLeft() + getPaddingRight() + COUNT * mStarSize + (COUNT - 1) * mSpacing;
        int height = getPaddingTop() + getPaddingBottom() + mStarSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centres the row of stars vertically in the padded height.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - mStarSize) / 2f;
        for (int i = 0; i < COUNT; i++) {
            // A mark of 3 colours stars 0, 1 and 2.
            mPaint.setColor(i < mMark ? Color.parseColor("#FFB400") : Color.parseColor("#DDDDDD"));
            canvas.save();
            canvas.translate(getPaddingLeft() + i * (mStarSize + mSpacing), top);
            canvas.drawPath(mStar, mPaint);
            canvas.restore();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Each star plus its gap is one slot: with 20 px stars and 6 px gaps, x = 60 falls in
            // slot 2, giving mark 3; the int cast truncates toward zero.
            int mark = (int) ((event.getX() - getPaddingLeft()) / (mStarSize + mSpacing)) + 1;
            // Clamped so touches left of the first star give 1 and right of the last give 5.
            mark = Math.max(1, Math.min(COUNT, mark));
            if (mark != mMark) {
                mMark = mark;
                invalidate();
                if (mListener != null) {
                    mListener.onStarChange(mMark);
                }
            }
            return true;
        }
        // Other actions, such as cancel, go to the default handling and leave the mark as it is.
        return super.onTouchEvent(event);
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }
}
