/*
 * Wires the card-binding screen of a MyBindCardActivity: it copies eight views from a root view
 * into the activity's fields and sends clicks on three more views to the activity's single
 * onViewClicked. The constructor does all the lookups and attaches listeners, and it keeps the
 * three click views in its own fields. unbind later reverses every step. The target field doubles
 * as a bound flag, so unbind works once and a second call throws.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;

public class MyBindCardActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound; unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private MyBindCardActivity target;

  /**
   * Kept only so unbind can detach this view's listener. The same holds for the two upload views
   * below.
   */
  private View tvSureBindView;

  private View btnUploadUpView;

  private View btnUploadDownView;

  @UiThread
  public MyBindCardActivity_ViewBinding(MyBindCardActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBindCardActivity_ViewBinding(final MyBindCardActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType fails with the quoted description if the id is missing
    // or the view has another type. The activity therefore never sees a null here.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", EditText.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", EditText.class);
    target.tvBankPhone = Utils.findRequiredViewAsType(source, R.id.tv_bank_phone, "field 'tvBankPhone'", EditText.class);
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", EditText.class);
    target.tvBankCert = Utils.findRequiredViewAsType(source, R.id.tv_bank_cert, "field 'tvBankCert'", EditText.class);
    target.glideImageViewOne = Utils.findRequiredViewAsType(source, R.id.glideImageViewOne, "field 'glideImageViewOne'", GlideImageView.class);
    target.glideImageViewTwo = Utils.findRequiredViewAsType(source, R.id.glideImageViewTwo, "field 'glideImageViewTwo'", GlideImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure_bind, "method 'onViewClicked'");
    tvSureBindView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on the
    // confirm view reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All three click views share onViewClicked, so the activity has to tell them apart by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.btn_upload_up, "method 'onViewClicked'");
    btnUploadUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload_down, "method 'onViewClicked'");
    btnUploadDownView = view;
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
    MyBindCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so an exception in the steps below still leaves this binding
    // marked as unbound.
    this.target = null;

    target.myTitleBar = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvBankPhone = null;
    target.tvBankCard = null;
    target.tvBankCert = null;
    target.glideImageViewOne = null;
    target.glideImageViewTwo = null;

    // Removing the listener drops the view's reference to the anonymous class, which holds the
    // activity.
    tvSureBindView.setOnClickListener(null);
    tvSureBindView = null;
    btnUploadUpView.setOnClickListener(null);
    btnUploadUpView = null;
    btnUploadDownView.setOnClickListener(null);
    btnUploadDownView = null;
  }
}
