/*
 * Binds TicketBuyActivity's views by id for ButterKnife and sends clicks on the buy button and the
 * bind-card row to onViewClicked through debouncing listeners. The constructor fills the
 * activity's fields; unbind clears them and detaches both listeners, and calling unbind a second
 * time throws IllegalStateException.
 */
package com.project.module_shop.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.project.module_shop.R;

public class TicketBuyActivity_ViewBinding implements Unbinder {
  private TicketBuyActivity target;

  /**
   * Keeps the buy button so unbind can remove its listener.
   */
  private View view2131427921;

  private View view2131427806;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public TicketBuyActivity_ViewBinding(TicketBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TicketBuyActivity_ViewBinding(final TicketBuyActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field name when the id is missing or the view has another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.etBuyNum = Utils.findRequiredViewAsType(source, R.id.et_buy_num, "field 'etBuyNum'", EditText.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.payWayChoose = Utils.findRequiredViewAsType(source, R.id.payWay_choose, "field 'payWayChoose'", RadioGroup.class);
    target.payBankChoose = Utils.findRequiredViewAsType(source, R.id.payBank_choose, "field 'payBankChoose'", RadioGroup.class);
    target.tvGiftPrice = Utils.findRequiredViewAsType(source, R.id.tv_gift_price, "field 'tvGiftPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ticket_btn_buy, "method 'onViewClicked'");
    view2131427921 = view;
    // Debouncing drops a second click that arrives in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_card, "method 'onViewClicked'");
    view2131427806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TicketBuyActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.etBuyNum = null;
    target.tvTotalPrice = null;
    target.payWayChoose = null;
    target.payBankChoose = null;
    target.tvGiftPrice = null;

    view2131427921.setOnClickListener(null);
    view2131427921 = null;
    view2131427806.setOnClickListener(null);
    view2131427806 = null;
  }
}
