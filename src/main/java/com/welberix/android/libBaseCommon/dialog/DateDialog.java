/*
 * Date picker builder: three pickers start at today, years span 100 back to 20 ahead, and any
 * change to year or month resets the day picker's upper bound. Confirm reports the raw picker
 * values.
 */
package com.welberix.android.libBaseCommon.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/** Year / month / day picker starting at today; reports a 1-based month. */
public final class DateDialog {

    private DateDialog() {
    }

    public static final class Builder extends BaseDialog.Builder<Builder> implements NumberPicker.OnValueChangeListener {

        private OnListener mListener;
        private NumberPicker mYear;
        private NumberPicker mMonth;
        private NumberPicker mDay;

        public Builder(Context context) {
            super(context);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        protected View createContent() {
            Calendar today = Calendar.getInstance();
            int year = today.get(Calendar.YEAR);
            LinearLayout row = new LinearLayout(mContext);
            mYear = BaseDialog.addPicker(row, year - 100, year + 20, year);
            // Calendar months are 0-based, so +1 shows 1 to 12; onValueChange subtracts it again.
            mMonth = BaseDialog.addPicker(row, 1, 12, today.get(Calendar.MONTH) + 1);
            // Starts with the current month's length; later changes come from onValueChange.
            mDay = BaseDialog.addPicker(row, 1, today.getActualMaximum(Calendar.DAY_OF_MONTH), today.get(Calendar.DAY_OF_MONTH));
            mYear.setOnValueChangedListener(this);
            mMonth.setOnValueChangedListener(this);
            return row;
        }

        /** Keeps the day range in step with the chosen month. */
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            // Day 1 is valid in every month, so getActualMaximum reads the chosen month itself,
            // whereas a day such as the 31st set on a 30-day month would roll into the next one.
            calendar.set(mYear.getValue(), mMonth.getValue() - 1, 1);
            // If the chosen day exceeds the new maximum, the picker lowers it, e.g. day 31 becomes
            // 28 or 29 when February is picked.
            mDay.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        }

        @Override
        protected void onConfirm() {
            if (mListener != null) {
                mListener.onSelected(mDialog, mYear.getValue(), mMonth.getValue(), mDay.getValue());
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
        /** month runs from 1 to 12. */
        void onSelected(BaseDialog dialog, int year, int month, int day);

        void onCancel(BaseDialog dialog);
    }
}
