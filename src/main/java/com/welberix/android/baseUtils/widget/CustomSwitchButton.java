/*
 * Draws a pill-shaped on/off switch and flips it on each click. A click goes through onClick to
 * setChecked, which stores the state, redraws and notifies the listener only when the state really
 * changes. onDraw reads the same flag to pick the track colour and the side the thumb sits on.
 */
package com.welberix.android.baseUtils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.welberix.android.baseUtils.utils.DensityUtils;

/** A drawn on/off switch that toggles when clicked. */
public class CustomSwitchButton extends View implements View.OnClickListener {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Current state; starts false, so the switch shows off until setChecked(true) or a click.
     */
    private boolean mChecked;
    private OnCheckedChangeListener mListener;

    public CustomSwitchButton(Context context) {
        this(context, null);
    }

    public CustomSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view is its own click listener, so a later setOnClickListener call would replace the
        // toggle behaviour.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        setChecked(!mChecked);
    }

    /** Changes the state; the listener hears every actual change. */
    public void setChecked(boolean checked) {
        // Same-state calls return early, so they cause neither a redraw nor a duplicate callback.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        invalidate();
        if (mListener != null) {
            mListener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 46 by 26 dp is the wanted size; resolveSize keeps an exact spec and shrinks to an
        // at-most limit.
        setMeasuredDimension(resolveSize(DensityUtils.dp2px(getContext(), 46), widthMeasureSpec),
                resolveSize(DensityUtils.dp2px(getContext(), 26), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // Half the height is both the track corner radius and the thumb's centre offset: with h =
        // 26 px, r = 13, the inset is 2 and the thumb radius 11, centred at x = 13 when off or w -
        // 13 when on.
        float r = h / 2f;
        mRect.set(0, 0, w, h);
        mPaint.setColor(mChecked ? Color.parseColor("#FF6040") : Color.parseColor("#DDDDDD"));
        canvas.drawRoundRect(mRect, r, r, mPaint);
        float inset = h / 13f;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(mChecked ? w - r : r, r, r - inset, mPaint);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CustomSwitchButton view, boolean isChecked);
    }
}
