/*
 * Attaches a FragmentMaterial to its inflated layout: the constructor fills the fragment's
 * recyclerView and mSmartRefresh fields and routes clicks on four views to its onViewClicked
 * method. unbind is allowed once; it clears those fields and removes the four listeners.
 */
package com.project.module_shop.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.module_shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentMaterial_ViewBinding implements Unbinder {
  private FragmentMaterial target;

  /**
   * Held only so unbind can remove the listeners set on these views.
   */
  private View tvBtnUpView;
  private View tvBtnXiaoView;
  private View tvBtnLianView;
  private View tvBtnCodeView;

  public FragmentMaterial_ViewBinding(FragmentMaterial target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    // findRequiredView throws IllegalStateException when no view with this id exists under source,
    // so all four buttons must be present in the bound layout.
    view = Utils.findRequiredView(source, R.id.tv_btn_up, "method 'onViewClicked'");
    tvBtnUpView = view;
    // Each listener calls back into the captured fragment, and the shared debounce drops a second
    // tap that arrives before the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_xiao, "method 'onViewClicked'");
    tvBtnXiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_lian, "method 'onViewClicked'");
    tvBtnLianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_code, "method 'onViewClicked'");
    tvBtnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentMaterial target = this.target;
    // A second call throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mSmartRefresh = null;

    // Removing each listener drops the reference these views hold to the fragment through it.
    tvBtnUpView.setOnClickListener(null);
    tvBtnUpView = null;
    tvBtnXiaoView.setOnClickListener(null);
    tvBtnXiaoView = null;
    tvBtnLianView.setOnClickListener(null);
    tvBtnLianView = null;
    tvBtnCodeView.setOnClickListener(null);
    tvBtnCodeView = null;
  }
}
