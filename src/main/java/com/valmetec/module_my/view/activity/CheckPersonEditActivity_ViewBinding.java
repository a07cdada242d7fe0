/*
 * Connects CheckPersonEditActivity to its layout. It finds four views by id, stores them in the
 * activity's fields, and sends clicks on three other views to the activity's single onViewClicked
 * method. The two-argument constructor does all the lookups against a root view. Each description
 * string names the field or method in the error Butter Knife raises when a required view is
 * missing. unbind reverses the work once, clearing the fields and listeners.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;

public class CheckPersonEditActivity_ViewBinding implements Unbinder {
    private CheckPersonEditActivity target;

    /**
     * The clickable views are kept only so unbind can detach their listeners later.
     */
    private View view3244;
    private View view3243;
    private View view3249;

    /**
     * The window's decor view is used as the root, so lookups search the whole activity content.
     */
    public CheckPersonEditActivity_ViewBinding(CheckPersonEditActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public CheckPersonEditActivity_ViewBinding(final CheckPersonEditActivity target, View source) {
        this.target = target;

        View view;
        target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
        target.glideImageView = Utils.findRequiredViewAsType(source, R.id.glideImageView, "field 'glideImageView'", GlideImageView.class);
        target.switchAction = Utils.findRequiredViewAsType(source, R.id.switch_action, "field 'switchAction'", Switch.class);
        target.tvEditAddress = Utils.findRequiredViewAsType(source, R.id.tv_edit_address, "field 'tvEditAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_into_address, "method 'onViewClicked'");
        view3244 = view;
        // All three listeners pass the clicked view through, so onViewClicked tells them apart by
        // its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_man, "method 'onViewClicked'");
        view3243 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit_del, "method 'onViewClicked'");
        view3249 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CheckPersonEditActivity target = this.target;
        // A second call to unbind fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myTitleBar = null;
        target.glideImageView = null;
        target.switchAction = null;
        target.tvEditAddress = null;

        // Removing each listener drops the anonymous class and its captured reference to the
        // activity.
        view3244.setOnClickListener(null);
        view3244 = null;
        view3243.setOnClickListener(null);
        view3243 = null;
        view3249.setOnClickListener(null);
        view3249 = null;
    }
}
