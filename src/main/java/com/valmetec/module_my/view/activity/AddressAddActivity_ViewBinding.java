/*
 * Looks up six views in AddressAddActivity's layout and stores them in its fields, and sends
 * clicks on the save button and the region row to onViewClicked. unbind reverses this. The
 * one-argument constructor uses the window's decor view as the root, and unbind may run only once,
 * since a second call throws.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.CustomSwitchButton;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.module_my.R;

public class AddressAddActivity_ViewBinding implements Unbinder {
  private AddressAddActivity target;

  /**
   * The save button and the region row are held only so unbind can remove their click listeners.
   */
  private View view445;

  private View view197;

  public AddressAddActivity_ViewBinding(AddressAddActivity target) {
    // Binding from the decor view reaches every id in the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddressAddActivity_ViewBinding(final AddressAddActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or the view has another type, so the layout must
    // define all six of these views.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.ivSelectButton = Utils.findRequiredViewAsType(source, R.id.iv_select_button, "field 'ivSelectButton'", CustomSwitchButton.class);
    target.etAddressName = Utils.findRequiredViewAsType(source, R.id.et_address_name, "field 'etAddressName'", EditText.class);
    target.etAddressPhone = Utils.findRequiredViewAsType(source, R.id.et_address_phone, "field 'etAddressPhone'", EditText.class);
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    target.etAddressCity = Utils.findRequiredViewAsType(source, R.id.tv_address_city, "field 'etAddressCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save_address, "method 'onViewClicked'");
    view445 = view;
    // Both listeners call the same onViewClicked, which branches on the view id; debouncing drops
    // clicks that come too soon after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_btn_select, "method 'onViewClicked'");
    view197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressAddActivity target = this.target;
    // A null target means unbind has already run, so a repeat call fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.ivSelectButton = null;
    target.etAddressName = null;
    target.etAddressPhone = null;
    target.etAddressDetail = null;
    target.etAddressCity = null;

    // Detaching the listeners stops later clicks from calling into an activity whose fields are
    // now null.
    view445.setOnClickListener(null);
    view445 = null;
    view197.setOnClickListener(null);
    view197 = null;
  }
}
