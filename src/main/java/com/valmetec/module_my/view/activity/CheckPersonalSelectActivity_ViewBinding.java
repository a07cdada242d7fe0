/*
 * Connects CheckPersonalSelectActivity to its layout. It fills the title bar, the search field and
 * the list, and sends clicks on the search button to onViewClicked. Each lookup fails with the
 * quoted description if its id is missing. unbind clears the fields and the listener and can run
 * only once.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.module_my.R;

public class CheckPersonalSelectActivity_ViewBinding implements Unbinder {
    private CheckPersonalSelectActivity target;

    /**
     * The search button is kept only so unbind can detach its listener.
     */
    private View view10cc;

    /**
     * Lookups use the window's decor view as the root, covering the whole activity layout.
     */
    public CheckPersonalSelectActivity_ViewBinding(CheckPersonalSelectActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public CheckPersonalSelectActivity_ViewBinding(final CheckPersonalSelectActivity target, View source) {
        this.target = target;

        View view;
        target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
        target.etManName = Utils.findRequiredViewAsType(source, R.id.et_man_name, "field 'etManName'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_search, "method 'onViewClicked'");
        view10cc = view;
        // The clicked view is forwarded so onViewClicked can confirm it is the search button by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CheckPersonalSelectActivity target = this.target;
        // Once target is null, any further unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myTitleBar = null;
        target.etManName = null;
        target.recyclerView = null;

        // Removing the listener lets go of the captured activity reference.
        view10cc.setOnClickListener(null);
        view10cc = null;
    }
}
