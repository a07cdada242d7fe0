/*
 * A ViewGroup that shows one cell per stored path, plus a final add cell, in a grid of four
 * columns. Every change to the path list goes through rebuild, which discards all child views and
 * recreates them, so the position each cell captures always matches its index in the list.
 * onMeasure sizes every child as an equal square derived from the width, and onLayout places child
 * i at row i / 4, column i % 4. Clicks on a thumbnail, its delete badge or the add cell go to the
 * listener, and are dropped while it is null.
 */
package com.valmetec.common.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of image thumbnails (local paths or URLs) followed by an "add" cell. Clicks are reported
 * to the listener; removing an image is left to the caller (removeImage).
 */
public class ZzImageBox extends ViewGroup {

    private static final int COLUMNS = 4;

    public interface OnImageClickListener {
        /**
         * For cells built here, url and realPath are both the stored path, type is 0 and tag is
         * null.
         */
        void onImageClick(int position, String url, String realPath, int type, ImageView iv, String tag);

        void onDeleteClick(int position, String url, String realPath, int type, String tag);

        void onAddClick();
    }

    private final List<String> images = new ArrayList<>();
    /**
     * Gap in pixels between cells, used both across and down; fixed at 8dp when the view is
     * constructed.
     */
    private final int spacing;
    private OnImageClickListener listener;

    public ZzImageBox(Context context) {
        this(context, null);
    }

    public ZzImageBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(8);
        rebuild();
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    public void addImage(String path) {
        images.add(path);
        rebuild();
    }

    public void removeImage(int position) {
        // remove(int) throws for a position outside 0..getCount()-1. The rebuild that follows
        // renumbers the cells after it.
        images.remove(position);
        rebuild();
    }

    public int getCount() {
        return images.size();
    }

    private void rebuild() {
        // Every cell is recreated, so the add cell always stays last and positions after a removed
        // image shift down by one.
        removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            addView(imageCell(i, images.get(i)));
        }
        TextView add = new TextView(getContext());
        add.setText("+");
        add.setGravity(Gravity.CENTER);
        add.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        add.setTextColor(Color.parseColor("#999999"));
        add.setBackgroundColor(Color.parseColor("#F2F2F2"));
        add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddClick();
                }
            }
        });
        addView(add);
    }

    private View imageCell(final int position, final String path) {
        FrameLayout cell = new FrameLayout(getContext());
        final ImageView iv = new ImageView(getContext());
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(iv, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Glide loads local paths and URLs alike into the thumbnail.
        Glide.with(getContext()).load(path).into(iv);
        iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onImageClick(position, path, path, 0, iv, null);
                }
            }
        });

        TextView delete = new TextView(getContext());
        delete.setText("×");
        delete.setGravity(Gravity.CENTER);
        delete.setTextColor(Color.WHITE);
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        round.setColor(0x99000000);
        delete.setBackground(round);
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteClick(position, path, path, 0, null);
                }
            }
        });
        // The delete badge is a 20dp circle pinned to the cell's top-end corner. It draws over the
        // thumbnail because it is added second.
        cell.addView(delete, new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.TOP | Gravity.END));
        return cell;
    }

    private int cellSize(int width) {
        // Example: width 1080, zero padding and spacing 24 give (1080 - 72) / 4 = 252 px per cell.
        return (width - getPaddingLeft() - getPaddingRight() - spacing * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Clamped at 0 so that padding and spacing wider than the view cannot produce a negative
        // size.
        int size = Math.max(cellSize(width), 0);
        int spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Ceiling division: 5 children (4 images plus the add cell) give 2 rows.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        // With size 252 and spacing 24, 2 rows give 252 * 2 + 24 = 528 px, plus vertical padding.
        int height = getPaddingTop() + getPaddingBottom() + rows * size + Math.max(rows - 1, 0) * spacing;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Recomputed from the laid-out width, so cell positions match the measured sizes when that
        // width equals the measured one.
        int size = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % COLUMNS) * (size + spacing);
            // Example: child 5 lands in row 1, column 1, at left = paddingLeft + size + spacing.
            int top = getPaddingTop() + (i / COLUMNS) * (size + spacing);
            getChildAt(i).layout(left, top, left + size, top + size);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
