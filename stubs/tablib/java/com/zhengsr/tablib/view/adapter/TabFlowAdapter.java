// Stand-in for the zhengsr tablib library (not on Maven Central): only the members this app calls.
package com.zhengsr.tablib.view.adapter;

import android.view.View;
import android.widget.TextView;

import java.util.List;

public abstract class TabFlowAdapter<T> {

    private final int layoutId;
    private final List<T> data;

    public TabFlowAdapter(int layoutId, List<T> data) {
        this.layoutId = layoutId;
        this.data = data;
    }

    public abstract void bindView(View view, T data, int position);

    /** Called after the tab strip has selected the clicked tab. */
    public void onItemClick(View view, T data, int position) {
    }

    /** Called for every tab when the selection changes. */
    public void onItemSelectState(View view, boolean isSelected) {
    }

    public void setText(View view, int viewId, String text) {
        ((TextView) view.findViewById(viewId)).setText(text);
    }

    public void setTextColor(View view, int viewId, int color) {
        ((TextView) view.findViewById(viewId)).setTextColor(color);
    }

    public int getLayoutId() {
        return layoutId;
    }

    public List<T> getData() {
        return data;
    }
}
