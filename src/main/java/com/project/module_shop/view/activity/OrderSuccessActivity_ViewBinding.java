/*
 * Connects OrderSuccessActivity's title bar, detail button and click handler to the views of its
 * layout, and undoes that link on unbind. The constructor finds each view under the given root and
 * keeps the two button views so their listeners can be removed later. It routes both buttons'
 * clicks to the same onViewClicked, which tells them apart by id. unbind may run only once.
 */
package com.project.module_shop.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.project.module_shop.R;

public class OrderSuccessActivity_ViewBinding implements Unbinder {
    private OrderSuccessActivity target;

    private View view2131427826;
    private View view2131427825;

    public OrderSuccessActivity_ViewBinding(OrderSuccessActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public OrderSuccessActivity_ViewBinding(final OrderSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'mTitleBar'", TitleBar.class);
        // The message names the field and the method that need this view and is used in the error
        // if the view is missing.
        view = Utils.findRequiredView(source, R.id.rtv_btn_order_detail, "field 'rtvBtnOrderDetail' and method 'onViewClicked'");
        target.rtvBtnOrderDetail = Utils.castView(view, R.id.rtv_btn_order_detail, "field 'rtvBtnOrderDetail'", RoundTextView.class);
        view2131427826 = view;
        // The debouncing listener drops repeated taps that arrive before the pending one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The home button needs only a click listener, not a field.
        view = Utils.findRequiredView(source, R.id.rtv_btn_main, "method 'onViewClicked'");
        view2131427825 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so a second unbind call hits the check above
        // and throws.
        this.target = null;

        target.mTitleBar = null;
        target.rtvBtnOrderDetail = null;

        // Removing the listeners drops their references to the activity.
        view2131427826.setOnClickListener(null);
        view2131427826 = null;
        view2131427825.setOnClickListener(null);
        view2131427825 = null;
    }
}
