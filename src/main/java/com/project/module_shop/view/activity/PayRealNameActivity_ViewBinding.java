/*
 * Connects PayRealNameActivity's annotated fields to views in its layout and forwards clicks on
 * the certificate-type, submit and country views to onViewClicked. The constructor finds each
 * required view by id and fails with a message naming the field when a view is missing or of the
 * wrong type. The three View fields keep the clickable views so unbind can detach their listeners.
 * unbind nulls every field and can run only once.
 */
package com.project.module_shop.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.SendButton;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.project.module_shop.R;

public class PayRealNameActivity_ViewBinding implements Unbinder {
  private PayRealNameActivity target;

  /**
   * Holds the certificate-type view so unbind can remove its click listener.
   */
  private View view2131427971;

  /**
   * Holds the submit button for the same listener cleanup.
   */
  private View view2131427953;

  /**
   * Holds the country selector for the same listener cleanup.
   */
  private View view2131427851;

  public PayRealNameActivity_ViewBinding(PayRealNameActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PayRealNameActivity_ViewBinding(final PayRealNameActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.etCertName = Utils.findRequiredViewAsType(source, R.id.et_cert_name, "field 'etCertName'", EditText.class);
    // Found untyped first because the same view is both a field and a click target; castView then
    // checks the type, and the untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cert_type, "field 'tvCertType' and method 'onViewClicked'");
    target.tvCertType = Utils.castView(view, R.id.tv_cert_type, "field 'tvCertType'", TextView.class);
    view2131427971 = view;
    // The debouncing listener drops taps that follow another too quickly, so a double tap does not
    // submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCertNum = Utils.findRequiredViewAsType(source, R.id.et_cert_num, "field 'etCertNum'", EditText.class);
    target.etCertPhone = Utils.findRequiredViewAsType(source, R.id.et_cert_phone, "field 'etCertPhone'", EditText.class);
    target.etCertCode = Utils.findRequiredViewAsType(source, R.id.et_cert_code, "field 'etCertCode'", EditText.class);
    target.mSendButton = Utils.findRequiredViewAsType(source, R.id.tv_btn_send, "field 'mSendButton'", SendButton.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_cert, "field 'tvBtnCert' and method 'onViewClicked'");
    target.tvBtnCert = Utils.castView(view, R.id.tv_btn_cert, "field 'tvBtnCert'", RoundTextView.class);
    view2131427953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_country, "field 'selectCountry' and method 'onViewClicked'");
    target.selectCountry = Utils.castView(view, R.id.select_country, "field 'selectCountry'", TextView.class);
    view2131427851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.countryNumber = Utils.findRequiredViewAsType(source, R.id.country_number, "field 'countryNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    PayRealNameActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.etCertName = null;
    target.tvCertType = null;
    target.etCertNum = null;
    target.etCertPhone = null;
    target.etCertCode = null;
    target.mSendButton = null;
    target.tvBtnCert = null;
    target.selectCountry = null;
    target.countryNumber = null;

    // Detaching the listeners releases the anonymous listeners that still capture the activity.
    view2131427971.setOnClickListener(null);
    view2131427971 = null;
    view2131427953.setOnClickListener(null);
    view2131427953 = null;
    view2131427851.setOnClickListener(null);
    view2131427851 = null;
  }
}
