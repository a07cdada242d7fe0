/*
 * Binds the certificate order screen's views to the activity's fields and routes clicks from six
 * views to its single onViewClicked(View), which has to tell them apart by id. The constructor
 * looks up each view in a fixed order and throws on the first one that is missing or of the wrong
 * type. Views that take clicks are also kept in this object's own fields. That lets unbind, which
 * may run only once, detach their listeners after nulling every activity field.
 */
package com.project.module_shop.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.project.module_shop.R;
import com.sunfusheng.GlideImageView;
import com.welberix.android.baseUtils.widget.RoundRelativeLayout;
import com.welberix.android.baseUtils.widget.TitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ShopWorkOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is null after unbind, which is how a second unbind is detected.
   */
  private ShopWorkOrderActivity target;

  /**
   * Each of these six fields holds one clickable view, kept only so unbind can remove its
   * listener.
   */
  private View view7f0b03e6;

  private View view7f0b03f0;

  private View view7f0b03f1;

  private View view7f0b03f3;

  private View view7f0b03fa;

  private View view7f0b03f9;

  @UiThread
  public ShopWorkOrderActivity_ViewBinding(ShopWorkOrderActivity target) {
    // Without a given root, the activity window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopWorkOrderActivity_ViewBinding(final ShopWorkOrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable view across lookup, cast, storage and listener setup.
    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.ivOrderImg = Utils.findRequiredViewAsType(source, R.id.iv_order_img, "field 'ivOrderImg'", GlideImageView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    // Found as a plain View first and then cast for the field, so the same view serves both the
    // field and the click listener. The message names both uses in the error raised if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.address_select, "field 'addressSelect' and method 'onViewClicked'");
    target.addressSelect = Utils.castView(view, R.id.address_select, "field 'addressSelect'", RoundRelativeLayout.class);
    view7f0b03e6 = view;
    // A debouncing listener, so a quick second tap isn't dispatched while the first is still being
    // handled. target is captured as final, so the click reaches the activity directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivOrderMan = Utils.findRequiredViewAsType(source, R.id.iv_order_man, "field 'ivOrderMan'", TextView.class);
    target.tvPayAddress = Utils.findRequiredViewAsType(source, R.id.tv_pay_address, "field 'tvPayAddress'", TextView.class);
    target.llAddressContent = Utils.findRequiredViewAsType(source, R.id.ll_address_content, "field 'llAddressContent'", LinearLayout.class);
    target.rlAddressContent = Utils.findRequiredViewAsType(source, R.id.rl_address_content, "field 'rlAddressContent'", RelativeLayout.class);
    target.etCertName = Utils.findRequiredViewAsType(source, R.id.et_cert_name, "field 'etCertName'", EditText.class);
    // The sex and type entries are TextViews bound for both a field and a click, unlike the name
    // and number, which are EditTexts without listeners.
    view = Utils.findRequiredView(source, R.id.et_cert_sex, "field 'etCertSex' and method 'onViewClicked'");
    target.etCertSex = Utils.castView(view, R.id.et_cert_sex, "field 'etCertSex'", TextView.class);
    view7f0b03f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_cert_type, "field 'etCertType' and method 'onViewClicked'");
    target.etCertType = Utils.castView(view, R.id.et_cert_type, "field 'etCertType'", TextView.class);
    view7f0b03f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCertNumber = Utils.findRequiredViewAsType(source, R.id.et_cert_number, "field 'etCertNumber'", EditText.class);
    // The add button is stored as ivTtnAdd; renaming the activity field means changing it both
    // here and in unbind.
    view = Utils.findRequiredView(source, R.id.iv_btn_add, "field 'ivTtnAdd' and method 'onViewClicked'");
    target.ivTtnAdd = Utils.castView(view, R.id.iv_btn_add, "field 'ivTtnAdd'", GlideImageView.class);
    view7f0b03f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCertTotalPrice = Utils.findRequiredViewAsType(source, R.id.et_cert_total_price, "field 'etCertTotalPrice'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.payWayChoose = Utils.findRequiredViewAsType(source, R.id.payWay_choose, "field 'payWayChoose'", RadioGroup.class);
    target.payBankChoose = Utils.findRequiredViewAsType(source, R.id.pay_bank_choose, "field 'payBankChoose'", RadioGroup.class);
    target.tvCertFreight = Utils.findRequiredViewAsType(source, R.id.tv_cert_freight, "field 'tvCertFreight'", TextView.class);
    // order_sure_pay and rl_bind_card have no activity field; this object's fields are their only
    // reference here.
    view = Utils.findRequiredView(source, R.id.order_sure_pay, "method 'onViewClicked'");
    view7f0b03fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_card, "method 'onViewClicked'");
    view7f0b03f9 = view;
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
    // Takes the target once and nulls this.target before anything else, so a repeated call throws
    // instead of clearing twice.
    ShopWorkOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity stops holding views after
    // unbind.
    target.mTitleBar = null;
    target.ivOrderImg = null;
    target.tvOrderName = null;
    target.tvOrderPrice = null;
    target.tvOrderNumber = null;
    target.addressSelect = null;
    target.ivOrderMan = null;
    target.tvPayAddress = null;
    target.llAddressContent = null;
    target.rlAddressContent = null;
    target.etCertName = null;
    target.etCertSex = null;
    target.etCertType = null;
    target.etCertNumber = null;
    target.ivTtnAdd = null;
    target.etCertTotalPrice = null;
    target.tvTotalNum = null;
    target.payWayChoose = null;
    target.payBankChoose = null;
    target.tvCertFreight = null;

    // Listeners are removed too; otherwise a click after unbind would still call onViewClicked on
    // the captured activity.
    view7f0b03e6.setOnClickListener(null);
    view7f0b03e6 = null;
    view7f0b03f0.setOnClickListener(null);
    view7f0b03f0 = null;
    view7f0b03f1.setOnClickListener(null);
    view7f0b03f1 = null;
    view7f0b03f3.setOnClickListener(null);
    view7f0b03f3 = null;
    view7f0b03fa.setOnClickListener(null);
    view7f0b03fa = null;
    view7f0b03f9.setOnClickListener(null);
    view7f0b03f9 = null;
  }
}
