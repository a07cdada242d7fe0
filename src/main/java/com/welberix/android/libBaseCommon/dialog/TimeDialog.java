/*
 * Time picker builder with three 24-hour columns preset from the clock when show() runs. The
 * ranges are fixed, so no column depends on another and no change listener is set; confirm reports
 * the three values.
 */
package com.welberix.android.libBaseCommon.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/** Hour / minute / second picker starting at the current time. */
public final class TimeDialog {

    private TimeDialog() {
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private OnListener mListener;
        private NumberPicker mHour;
        private NumberPicker mMinute;
        private NumberPicker mSecond;

        public Builder(Context context) {
            super(context);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        protected View createContent() {
            // Read once per show(), so the preset is the time the dialog opened.
            Calendar now = Calendar.getInstance();
            LinearLayout row = new LinearLayout(mContext);
            // HOUR_OF_DAY gives 0 to 23, e.g. 3 pm is 15, matching the range.
            mHour = BaseDialog.addPicker(row, 0, 23, now.get(Calendar.HOUR_OF_DAY));
            mMinute = BaseDialog.addPicker(row, 0, 59, now.get(Calendar.MINUTE));
            mSecond = BaseDialog.addPicker(row, 0, 59, now.get(Calendar.SECOND));
            return row;
        }

        @Override
        protected void onConfirm() {
            if (mListener != null) {
                // Values go straight from the pickers with no conversion.
                mListener.onSelected(mDialog, mHour.getValue(), mMinute.getValue(), mSecond.getValue());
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
        void onSelected(BaseDialog dialog, int hour, int minute, int second);

        void onCancel(BaseDialog dialog);
    }
}
