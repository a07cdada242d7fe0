/*
 * Wraps a PopupWindow whose content is inflated from a layout id. Builder collects the context,
 * layout, size, focus and outside-cancel settings, and builder() passes them to the private
 * constructor, which creates the window at once. After that, setOnClickListener wires views inside
 * the inflated content, and showAsLaction and dismiss drive the window. Every Builder setter
 * returns the Builder so the calls chain.
 */
package com.valmetec.common.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;

/**
 * A PopupWindow built from a layout, with click listeners set by view id.
 */
public class CustomPopupWindow {

    private final PopupWindow popupWindow;
    private final View contentView;

    private CustomPopupWindow(Builder builder) {
        // Inflated with a null parent, so the window's width and height set the size rather than
        // the layout root's params. The context must be set on the Builder or inflation cannot
        // run.
        contentView = LayoutInflater.from(builder.context).inflate(builder.layoutId, null);
        popupWindow = new PopupWindow(contentView, builder.width, builder.height, builder.focusable);
        popupWindow.setOutsideTouchable(builder.outsideCancel);
        // A background is needed for outside touches to dismiss the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Shows the window below the anchor, shifted by x/y and aligned by gravity. */
    public CustomPopupWindow showAsLaction(View anchor, int gravity, int x, int y) {
        // Gravity aligns the window against the anchor's edge and x and y shift it from there.
        // Returning this lets the call be chained onto builder().
        PopupWindowCompat.showAsDropDown(popupWindow, anchor, x, y, gravity);
        return this;
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        // findViewById only searches the inflated content, so viewId must belong to that layout.
        contentView.findViewById(viewId).setOnClickListener(listener);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public static class Builder {
        private Context context;
        private int layoutId;
        private int width;
        private int height;
        /**
         * Passed to PopupWindow as its focusable flag. Unset Builder fields keep Java defaults, so
         * width and height are 0 and both flags are false unless set.
         */
        private boolean focusable;
        private boolean outsideCancel;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setContentView(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setwidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setheight(int height) {
            this.height = height;
            return this;
        }

        public Builder setFouse(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder setOutSideCancel(boolean outsideCancel) {
            this.outsideCancel = outsideCancel;
            return this;
        }

        public CustomPopupWindow builder() {
            return new CustomPopupWindow(this);
        }
    }
}
