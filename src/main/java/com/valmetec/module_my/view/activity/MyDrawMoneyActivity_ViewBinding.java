/*
 * Connects MyDrawMoneyActivity's annotated fields to views in its layout and routes four clickable
 * views to its onViewClicked. The constructor looks up each view by id in the source view and
 * casts it to the field's type. Clickable views are also kept in fields of this class so unbind
 * can detach their listeners. unbind may run only once; after it, the activity's view fields are
 * null.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.module_my.R;

public class MyDrawMoneyActivity_ViewBinding implements Unbinder {
  private MyDrawMoneyActivity target;

  private View rlBtnBindClickView;
  private View tvAllDrawClickView;
  private View bankChangeClickView;
  private View submitClickView;

  /**
   * Uses the window's decor view as the root, so every bound id must exist somewhere in the
   * activity's inflated layout.
   */
  public MyDrawMoneyActivity_ViewBinding(MyDrawMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDrawMoneyActivity_ViewBinding(final MyDrawMoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has another type, so layout changes must keep these ids and types.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.etDrawMoney = Utils.findRequiredViewAsType(source, R.id.et_draw_money, "field 'etDrawMoney'", EditText.class);
    target.tvCanMoney = Utils.findRequiredViewAsType(source, R.id.tv_can_money, "field 'tvCanMoney'", TextView.class);
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_btn_bind, "field 'rlBtnBind' and method 'onViewClicked'");
    target.rlBtnBind = Utils.castView(view, R.id.rl_btn_bind, "field 'rlBtnBind'", RelativeLayout.class);
    rlBtnBindClickView = view;
    // DebouncingOnClickListener filters out repeated clicks arriving together, then passes the
    // view to onViewClicked, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBankImg = Utils.findRequiredViewAsType(source, R.id.iv_bank_img, "field 'ivBankImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_draw, "field 'tvAllDraw' and method 'onViewClicked'");
    target.tvAllDraw = Utils.castView(view, R.id.tv_all_draw, "field 'tvAllDraw'", TextView.class);
    tvAllDrawClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardAddArrow = Utils.findRequiredViewAsType(source, R.id.card_add_arrow, "field 'cardAddArrow'", ImageView.class);
    target.tvWithdrawFee = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_fee, "field 'tvWithdrawFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_chenged_banCar, "field 'bankChange' and method 'onViewClicked'");
    target.bankChange = Utils.castView(view, R.id.bt_chenged_banCar, "field 'bankChange'", Button.class);
    bankChangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button has a click handler but no field in the activity, so only the listener's
    // view reference is stored here.
    view = Utils.findRequiredView(source, R.id.tv_btn_submit, "method 'onViewClicked'");
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyDrawMoneyActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.etDrawMoney = null;
    target.tvCanMoney = null;
    target.tvBankCard = null;
    target.rlBtnBind = null;
    target.ivBankImg = null;
    target.tvAllDraw = null;
    target.cardAddArrow = null;
    target.tvWithdrawFee = null;
    target.bankChange = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // activity.
    rlBtnBindClickView.setOnClickListener(null);
    rlBtnBindClickView = null;
    tvAllDrawClickView.setOnClickListener(null);
    tvAllDrawClickView = null;
    bankChangeClickView.setOnClickListener(null);
    bankChangeClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
