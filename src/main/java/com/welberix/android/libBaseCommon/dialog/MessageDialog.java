/*
 * Message dialog builder: the text set through setMessage becomes the centered grey content, and
 * the two buttons forward to the listener's onConfirm or onCancel with the shown dialog.
 */
package com.welberix.android.libBaseCommon.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** Dialog showing a message with cancel / confirm. */
public final class MessageDialog {

    private MessageDialog() {
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private CharSequence mMessage;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
        }

        /**
         * Read when show() builds the content, so later calls do not change an open dialog.
         */
        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        protected View createContent() {
            TextView view = new TextView(mContext);
            view.setText(mMessage);
            view.setTextColor(Color.parseColor("#666666"));
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            view.setGravity(Gravity.CENTER);
            return view;
        }

        @Override
        protected void onConfirm() {
            // With no listener, a click only dismisses, and only when auto-dismiss is on.
            if (mListener != null) {
                mListener.onConfirm(mDialog);
            }
        }

        @Override
        protected void onCancel() {
            if (mListener != null) {
                mListener.onCancel(mDialog);
            }
        }
    }

    public interface OnListener {
        /**
         * Receives the dialog, which is already dismissed when auto-dismiss is on.
         */
        void onConfirm(BaseDialog dialog);

        void onCancel(BaseDialog dialog);
    }
}
