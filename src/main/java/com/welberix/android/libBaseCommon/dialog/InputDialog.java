/*
 * Single-line text input dialog: createContent makes the EditText with the hint set beforehand,
 * and confirm passes its current text to the listener.
 */
package com.welberix.android.libBaseCommon.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

/** Dialog with one text field; confirm hands over the entered text. */
public final class InputDialog {

    private InputDialog() {
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private CharSequence mHint;
        private OnListener mListener;
        private EditText mInput;

        public Builder(Context context) {
            super(context);
        }

        /**
         * Only read in createContent, so it must be set before show().
         */
        public Builder setHint(CharSequence hint) {
            mHint = hint;
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        protected View createContent() {
            // mInput exists only after show(), and onConfirm depends on it.
            mInput = new EditText(mContext);
            mInput.setHint(mHint);
            mInput.setSingleLine();
            return mInput;
        }

        @Override
        protected void onConfirm() {
            if (mListener != null) {
                // The text goes as is, untrimmed; an empty field gives an empty string.
                mListener.onConfirm(mDialog, mInput.getText().toString());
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
         * content is the field's text at the moment of the confirm click.
         */
        void onConfirm(BaseDialog dialog, String content);

        void onCancel(BaseDialog dialog);
    }
}
