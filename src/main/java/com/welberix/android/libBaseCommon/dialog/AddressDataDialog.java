/*
 * Three-column region picker. createContent reads the asset JSON into mProvinces and fills the
 * province, city and area pickers, and each picker's value is the index into its current JSON
 * array. Turning the province picker refills cities and areas, and turning the city picker refills
 * areas. cities() and areas() re-derive their arrays from the current indices on every call, and
 * onConfirm looks the three indices up again to report names and ids.
 */
package com.welberix.android.libBaseCommon.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Province / city / area picker over the region list in assets/region.json
 * ([{id, name, city: [{id, name, area: [{id, name}]}]}]). Confirm reports names and ids.
 */
public final class AddressDataDialog {

    private AddressDataDialog() {
    }

    public static final class Builder extends BaseDialog.Builder<Builder> implements NumberPicker.OnValueChangeListener {

        private OnListener mListener;
        /**
         * Starts empty so that a failed asset read leaves every picker with one blank entry
         * instead of failing on null.
         */
        private JSONArray mProvinces = new JSONArray();
        private NumberPicker mProvince;
        private NumberPicker mCity;
        private NumberPicker mArea;

        public Builder(Context context) {
            super(context);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        protected View createContent() {
            try {
                InputStream is = mContext.getAssets().open("region.json");
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                }
                is.close();
                mProvinces = new JSONArray(os.toString("UTF-8"));
            } catch (Exception e) {
                // Any read or parse error is only printed; the dialog still opens, with blank
                // pickers.
                e.printStackTrace();
            }
            LinearLayout row = new LinearLayout(mContext);
            mProvince = BaseDialog.addPicker(row, 0, 0, 0);
            mCity = BaseDialog.addPicker(row, 0, 0, 0);
            mArea = BaseDialog.addPicker(row, 0, 0, 0);
            fill(mProvince, mProvinces);
            fill(mCity, cities());
            fill(mArea, areas());
            mProvince.setOnValueChangedListener(this);
            mCity.setOnValueChangedListener(this);
            return row;
        }

        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            // A province change resets the city list to index 0 and the area list is rebuilt from
            // that city; a city change only rebuilds areas.
            if (picker == mProvince) {
                fill(mCity, cities());
            }
            fill(mArea, areas());
        }

        private JSONArray cities() {
            return children(mProvinces.optJSONObject(mProvince.getValue()), "city");
        }

        private JSONArray areas() {
            return children(cities().optJSONObject(mCity.getValue()), "area");
        }

        /**
         * A missing parent or a missing key both yield an empty array, so callers never see null.
         */
        private static JSONArray children(JSONObject parent, String key) {
            JSONArray array = parent == null ? null : parent.optJSONArray(key);
            return array == null ? new JSONArray() : array;
        }

        private static void fill(NumberPicker picker, JSONArray items) {
            int count = items.length();
            // At least one slot: an empty list shows a single blank name, e.g. a city with no
            // areas gives names = [""] and a max of 0.
            String[] names = new String[Math.max(1, count)];
            names[0] = "";
            for (int i = 0; i < count; i++) {
                names[i] = items.optJSONObject(i).optString("name");
            }
            // Clearing the old names before changing the range keeps the picker from pairing the
            // new range with the previous, shorter array; setValue(0) moves the selection to the
            // first entry.
            picker.setDisplayedValues(null);
            picker.setValue(0);
            picker.setMaxValue(names.length - 1);
            picker.setDisplayedValues(names);
        }

        @Override
        protected void onConfirm() {
            JSONObject province = mProvinces.optJSONObject(mProvince.getValue());
            JSONObject city = cities().optJSONObject(mCity.getValue());
            JSONObject area = areas().optJSONObject(mArea.getValue());
            // A blank column indexes an empty array, so its object is null and nothing is
            // reported.
            if (mListener == null || province == null || city == null || area == null) {
                return;
            }
            mListener.onSelected(mDialog, province.optString("name"), city.optString("name"), area.optString("name"),
                    province.optInt("id"), city.optInt("id"), area.optInt("id"));
        }

        @Override
        protected void onCancel() {
            if (mListener != null) {
                mListener.onCancel(mDialog);
            }
        }
    }

    public interface OnListener {
        void onSelected(BaseDialog dialog, String province, String city, String area);

        /** The one the dialog calls: names plus their region ids. */
        void onSelected(BaseDialog dialog, String province, String city, String area, int provinceId, int cityId, int areaId);

        void onCancel(BaseDialog dialog);
    }
}
