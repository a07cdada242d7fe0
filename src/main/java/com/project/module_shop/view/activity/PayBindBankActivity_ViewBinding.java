/*
 * Wires PayBindBankActivity's five view fields and its click handler to its layout, and clears
 * them again on unbind. The constructor finds each view under the given root. For the type label,
 * the expiry field and the bind button, it keeps the view and sets a debouncing listener that
 * calls onViewClicked, so one handler serves all three. unbind nulls the target first, so a second
 * call fails with IllegalStateException; it then clears the fields and removes the three
 * listeners.
 */
package com.project.module_shop.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.project.module_shop.R;

/**
 * Function : 使用Butterknife绑定View
 */
public class PayBindBankActivity_ViewBinding implements Unbinder {
    private PayBindBankActivity target;

    private View view2131427951;
    private View view2131427510;
    private View view2131427965;

    public PayBindBankActivity_ViewBinding(PayBindBankActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public PayBindBankActivity_ViewBinding(final PayBindBankActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'mTitleBar'", TitleBar.class);
        // The type label is both a field and a click source, so it is found once and then cast for
        // the field.
        view = Utils.findRequiredView(source, R.id.tv_card_type, "field 'tvCardType' and method 'onViewClicked'");
        target.tvCardType = Utils.castView(view, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
        view2131427965 = view;
        // Debouncing drops repeated taps that arrive before the pending one has been handled, so a
        // double tap does not open two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The card number and CVV fields are only read as text and get no listener.
        target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_card_time, "field 'etCardTime' and method 'onViewClicked'");
        target.etCardTime = Utils.castView(view, R.id.et_card_time, "field 'etCardTime'", TextView.class);
        view2131427510 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etCardCode = Utils.findRequiredViewAsType(source, R.id.et_card_code, "field 'etCardCode'", EditText.class);
        // The bind button is not kept in a field; it only needs its click routed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_btn_bind, "method 'onViewClicked'");
        view2131427951 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayBindBankActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.tvCardType = null;
        target.etCardNum = null;
        target.etCardTime = null;
        target.etCardCode = null;
        // Each stored view has its listener removed so it no longer holds the activity, and then
        // the view is dropped.
        view2131427965.setOnClickListener(null);
        view2131427965 = null;
        view2131427510.setOnClickListener(null);
        view2131427510 = null;
        view2131427951.setOnClickListener(null);
        view2131427951 = null;
    }
}
