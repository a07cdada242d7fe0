/*
 * Connects CheckPersonalActivity to its layout. It fills the title bar, list and tip fields and
 * sends clicks on the add button to onViewClicked. unbind reverses this exactly once.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.module_my.R;

public class CheckPersonalActivity_ViewBinding implements Unbinder {
    private CheckPersonalActivity target;

    /**
     * The view is kept only so unbind can remove its click listener.
     */
    private View view3243;

    /**
     * The lookups search the window's decor view, which covers the whole activity content.
     */
    public CheckPersonalActivity_ViewBinding(CheckPersonalActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public CheckPersonalActivity_ViewBinding(final CheckPersonalActivity target, View source) {
        this.target = target;

        View view;
        target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvCheckTip = Utils.findRequiredViewAsType(source, R.id.tv_check_tip, "field 'tvCheckTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_add_man, "method 'onViewClicked'");
        view3243 = view;
        // The clicked view is passed along, and onViewClicked checks its id before acting.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CheckPersonalActivity target = this.target;
        // Setting target to null right after this check makes any later unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myTitleBar = null;
        target.recyclerView = null;
        target.tvCheckTip = null;

        // Clearing the listener releases the anonymous class that captured the activity.
        view3243.setOnClickListener(null);
        view3243 = null;
    }
}
