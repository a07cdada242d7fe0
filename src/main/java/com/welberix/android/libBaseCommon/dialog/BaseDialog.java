/*
 * Title-less dialog window plus a generic, self-typed Builder that lays out every library dialog
 * in code. show() creates a fresh BaseDialog, stacks the optional title, the subclass's
 * createContent() view and a cancel/confirm row, then sizes the window. Button clicks optionally
 * dismiss the dialog and then call the subclass's onConfirm or onCancel, which read mDialog.
 * Subclasses chain the setters, call show() last and get the shown dialog back.
 */
package com.welberix.android.libBaseCommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Dialog of this library. Its {@link Builder} lays out a title, the content of the concrete
 * dialog and a cancel / confirm button row, all in code.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Converts dp to pixels, rounded to nearest by adding 0.5 before truncating; e.g. 5 dp at
     * density 1.5 is 7.5 + 0.5 = 8 px.
     */
    static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Adds a NumberPicker of min..max with an equal share of the row's width. */
    static NumberPicker addPicker(LinearLayout row, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(row.getContext());
        // Blocking descendant focus keeps the picker's text field from taking focus, so values
        // change by scrolling.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        // Width 0 with weight 1 splits the row evenly, e.g. three pickers each get a third.
        row.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * B is the concrete builder type, so the unchecked (B) this casts let a chain keep the
     * subclass's own setters.
     */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {

        protected final Context mContext;
        /**
         * Set by show() and null until then; subclasses hand it to their listeners.
         */
        protected BaseDialog mDialog;
        private CharSequence mTitle;
        private CharSequence mConfirm = "确定";
        private CharSequence mCancel = "取消";
        private boolean mAutoDismiss = true;

        public Builder(Context context) {
            mContext = context;
        }

        public B setTitle(CharSequence title) {
            mTitle = title;
            return (B) this;
        }

        public B setConfirm(CharSequence confirm) {
            mConfirm = confirm;
            return (B) this;
        }

        public B setCancel(CharSequence cancel) {
            mCancel = cancel;
            return (B) this;
        }

        /** When true (the default) the buttons close the dialog before the listener is told. */
        public B setAutoDismiss(boolean autoDismiss) {
            mAutoDismiss = autoDismiss;
            return (B) this;
        }

        /** The middle part of the dialog. */
        protected abstract View createContent();

        protected abstract void onConfirm();

        protected abstract void onCancel();

        public BaseDialog show() {
            // Each show() builds a new dialog and calls createContent() again, so subclass views
            // are recreated on every call.
            mDialog = new BaseDialog(mContext);
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(dp(mContext, 8));
            root.setBackground(background);
            if (mTitle != null) {
                TextView title = new TextView(mContext);
                title.setText(mTitle);
                title.setTextColor(Color.parseColor("#333333"));
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                title.setGravity(Gravity.CENTER);
                title.setPadding(0, dp(mContext, 16), 0, dp(mContext, 8));
                root.addView(title);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int margin = dp(mContext, 16);
            // Half margin on top: 16 dp at the sides and bottom, 8 dp above the content.
            params.setMargins(margin, margin / 2, margin, margin);
            root.addView(createContent(), params);
            LinearLayout buttons = new LinearLayout(mContext);
            buttons.addView(button(mCancel, Color.parseColor("#999999"), false), new LinearLayout.LayoutParams(0, dp(mContext, 48), 1));
            buttons.addView(button(mConfirm, Color.parseColor("#FF6040"), true), new LinearLayout.LayoutParams(0, dp(mContext, 48), 1));
            root.addView(buttons);
            mDialog.setContentView(root);
            Window window = mDialog.getWindow();
            if (window != null) {
                // A transparent window background lets the rounded white root show its corners.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Width is four fifths of the screen, e.g. 1080 px gives 864 px; the height wraps
                // the content.
                window.setLayout(mContext.getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            mDialog.show();
            return mDialog;
        }

        private TextView button(CharSequence text, int color, final boolean confirm) {
            TextView view = new TextView(mContext);
            view.setText(text);
            view.setTextColor(color);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first means the dialog is already closed when onConfirm or
                    // onCancel runs. With auto-dismiss off, the dialog stays open until something
                    // dismisses it.
                    if (mAutoDismiss) {
                        mDialog.dismiss();
                    }
                    if (confirm) {
                        onConfirm();
                    } else {
                        onCancel();
                    }
                }
            });
            return view;
        }
    }
}
