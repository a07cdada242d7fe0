/*
 * Connects AddressListActivity's annotated fields and its add-button handler to views in the
 * activity's layout, and undoes both on unbind. The one-argument constructor searches the window's
 * decor view. The two-argument constructor does the lookups, which fail at once if a required view
 * is missing or has the wrong type. It also keeps the add button so unbind can detach that
 * button's listener.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.module_my.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  /**
   * Kept only so unbind can remove the add button's click listener.
   */
  private View view2131427435;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.llContentEmpty = Utils.findRequiredViewAsType(source, R.id.ll_content_empty, "field 'llContentEmpty'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_address, "method 'onViewClicked'");
    view2131427435 = view;
    // The debouncing listener passes the clicked view to onViewClicked and drops rapid repeat
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.llContentEmpty = null;
    target.recyclerView = null;

    // The listener captured the activity as target, so removing it lets the button drop that
    // reference.
    view2131427435.setOnClickListener(null);
    view2131427435 = null;
  }
}
