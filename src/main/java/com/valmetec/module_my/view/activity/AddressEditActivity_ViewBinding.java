/*
 * Looks up six views in AddressEditActivity's layout and stores them in its fields, and sends
 * clicks on the save button, the region row and the delete button to onViewClicked. unbind clears
 * the fields, detaches the three listeners and drops the held views. The one-argument constructor
 * uses the window's decor view as the root. unbind may run only once.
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

public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  /**
   * The three clickable views are kept so unbind can reach them again; fields filled into the
   * activity need no copy here.
   */
  private View view445;

  private View view197;

  private View view130;

  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // The decor view is the root of the whole window, so every id the activity uses can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw when an id is missing or the view has another type, so
    // binding fails early instead of leaving a null field.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.ivSelectButton = Utils.findRequiredViewAsType(source, R.id.iv_select_button, "field 'ivSelectButton'", CustomSwitchButton.class);
    target.etAddressName = Utils.findRequiredViewAsType(source, R.id.et_address_name, "field 'etAddressName'", EditText.class);
    target.etAddressPhone = Utils.findRequiredViewAsType(source, R.id.et_address_phone, "field 'etAddressPhone'", EditText.class);
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    target.etAddressCity = Utils.findRequiredViewAsType(source, R.id.tv_address_city, "field 'etAddressCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save_address, "method 'onViewClicked'");
    view445 = view;
    // All three listeners call one onViewClicked, which decides by view id between save, region
    // selection and delete; debouncing drops clicks that come too soon after one already handled.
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
    // The delete button exists only on the edit screen, which is why this binding holds one more
    // click view than the add screen's.
    view = Utils.findRequiredView(source, R.id.btn_del_address, "method 'onViewClicked'");
    view130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressEditActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws rather than touching
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.ivSelectButton = null;
    target.etAddressName = null;
    target.etAddressPhone = null;
    target.etAddressDetail = null;
    target.etAddressCity = null;

    // Each listener is removed before its reference is dropped, so clicks after unbind cannot
    // reach the activity.
    view445.setOnClickListener(null);
    view445 = null;
    view197.setOnClickListener(null);
    view197 = null;
    view130.setOnClickListener(null);
    view130 = null;
  }
}
