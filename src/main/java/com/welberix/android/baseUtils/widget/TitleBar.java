/*
 * Builds a title bar in code from three children in one FrameLayout: a back-arrow image at the
 * start, a centred single-line title and a horizontal row of action icons at the end. onMeasure
 * always makes the height exact: it takes the given exact height or 48 dp and adds
 * mStatusBarHeight. setImmersive sets that value together with a matching top padding, so the
 * children sit below the status bar. Callers wire the arrow through setLeftClickListener and
 * append icons with addAction.
 */
package com.welberix.android.baseUtils.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.welberix.android.baseUtils.utils.DensityUtils;
import com.welberix.android.baseUtils.utils.StatusBar;

/**
 * Title bar: a back arrow on the left, the title in the centre and action icons on the right.
 * When immersive it grows by the status bar height and keeps its content below it.
 */
public class TitleBar extends FrameLayout {

    private static final int TEXT_COLOR = Color.parseColor("#333333");

    private final ImageView mLeftView;
    private final TextView mTitleView;
    private final LinearLayout mRightLayout;
    /**
     * Extra height in px added during measure; 0 unless setImmersive(true) was called.
     */
    private int mStatusBarHeight;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // White is only a default; a background from XML is kept.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        int pad = DensityUtils.dp2px(context, 12);

        mLeftView = new ImageView(context);
        // The arrow is drawn in code, so the bar needs no image resource for it.
        mLeftView.setImageDrawable(backArrow(DensityUtils.dp2px(context, 20)));
        mLeftView.setPadding(pad, 0, pad, 0);
        // MATCH_PARENT height makes the arrow's view span the whole bar height, with 12 dp padding
        // on each side.
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        mTitleView = new TextView(context);
        mTitleView.setTextColor(TEXT_COLOR);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setSingleLine();
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        // Capped at three fifths of the screen width, e.g. 648 px on a 1080 px screen, so a long
        // title ends in an ellipsis instead of running under the side views.
        mTitleView.setMaxWidth(context.getResources().getDisplayMetrics().widthPixels * 3 / 5);
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mRightLayout = new LinearLayout(context);
        mRightLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(mRightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    private static ShapeDrawable backArrow(int size) {
        Path path = new Path();
        // Coordinates are in a 20-by-20 box: a chevron from (13, 3) to the point at (6, 10) and
        // back out to (13, 17), which PathShape scales to the drawable's bounds.
        path.moveTo(13, 3);
        path.lineTo(6, 10);
        path.lineTo(13, 17);
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, 20, 20));
        drawable.getPaint().setColor(TEXT_COLOR);
        drawable.getPaint().setStyle(Paint.Style.STROKE);
        drawable.getPaint().setStrokeWidth(2);
        drawable.getPaint().setAntiAlias(true);
        // The intrinsic size gives the ImageView a size-by-size pixel image to lay out.
        drawable.setIntrinsicWidth(size);
        drawable.setIntrinsicHeight(size);
        return drawable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: an exact 144 px spec with a 72 px status bar measures 216 px; a non-exact spec
        // uses 48 dp in place of the 144.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : DensityUtils.dp2px(getContext(), 48);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + mStatusBarHeight, MeasureSpec.EXACTLY));
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    /** Pads the bar by the status bar height, for screens drawn under the status bar. */
    public void setImmersive(boolean immersive) {
        mStatusBarHeight = immersive ? StatusBar.getHeight(getContext()) : 0;
        // Only the top padding changes; left, right and bottom keep their values, and setPadding
        // asks for a new layout that picks up the new height.
        setPadding(getPaddingLeft(), mStatusBarHeight, getPaddingRight(), getPaddingBottom());
    }

    public void setLeftClickListener(OnClickListener listener) {
        mLeftView.setOnClickListener(listener);
    }

    public void setLeftVisible(boolean visible) {
        mLeftView.setVisibility(visible ? VISIBLE : GONE);
    }

    public View addAction(final Action action) {
        // Each action gets its own ImageView appended to the right row, so icons appear left to
        // right in the order they were added.
        ImageView view = new ImageView(getContext());
        view.setImageResource(action.getDrawable());
        int pad = DensityUtils.dp2px(getContext(), 12);
        view.setPadding(pad, 0, pad, 0);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        mRightLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // The view is returned so callers can change or hide it later.
        return view;
    }

    public interface Action {
        @DrawableRes
        int getDrawable();

        void performAction(View view);
    }

    /**
     * Holds the drawable id for an action; subclasses supply performAction.
     */
    public abstract static class ImageAction implements Action {

        private final int mDrawable;

        public ImageAction(@DrawableRes int drawable) {
            mDrawable = drawable;
        }

        @Override
        public int getDrawable() {
            return mDrawable;
        }
    }
}
