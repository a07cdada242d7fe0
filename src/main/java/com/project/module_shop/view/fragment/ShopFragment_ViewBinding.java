/*
 * Wires a ShopFragment to its inflated layout: the constructor finds the recycler view and refresh
 * layout by id and stores them in the fragment's fields, then routes clicks on the tv_goods_msg
 * view to the fragment's onViewClicked. unbind undoes each of these steps and may be called only
 * once per binding.
 */
package com.project.module_shop.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.module_shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopFragment_ViewBinding implements Unbinder {
    private ShopFragment target;

    private View tvGoodsMsgView;

    public ShopFragment_ViewBinding(final ShopFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_goods_msg, "method 'onViewClicked'");
        // Kept so unbind can detach the click listener from this same view.
        tvGoodsMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ShopFragment target = this.target;
        // A second unbind call finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSmartRefresh = null;

        tvGoodsMsgView.setOnClickListener(null);
        tvGoodsMsgView = null;
    }
}
