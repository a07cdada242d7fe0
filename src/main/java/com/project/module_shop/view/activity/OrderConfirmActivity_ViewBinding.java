/*
 * Finds the order confirmation screen's views in the window and stores fifteen of them in
 * OrderConfirmActivity's fields, covering the product row, the price and total texts, the address
 * views and the two radio groups. Four views, rlout, address_select, order_sure_pay and
 * rl_bind_card, send clicks to the activity's one onViewClicked handler, which tells them apart by
 * id. Of these four, only rlout is also stored in a field. unbind clears every field and detaches
 * every listener, and it throws when the bindings were already cleared.
 */
package com.project.module_shop.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.RoundLinearLayout;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.project.module_shop.R;
import com.sunfusheng.GlideImageView;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  private OrderConfirmActivity target;

  /**
   * The four View fields hold rlout, address_select, order_sure_pay and rl_bind_card, in that
   * order, so unbind can remove their listeners.
   */
  private View view2233;

  private View view2006;

  private View view2049;

  private View view2082;

  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.ivOrderImg = Utils.findRequiredViewAsType(source, R.id.iv_order_img, "field 'ivOrderImg'", GlideImageView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderYun = Utils.findRequiredViewAsType(source, R.id.tv_order_yun, "field 'tvOrderYun'", TextView.class);
    target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tvOrderTotal'", TextView.class);
    target.rlAddressContent = Utils.findRequiredViewAsType(source, R.id.rl_address_content, "field 'rlAddressContent'", RelativeLayout.class);
    // ivOrderMan is looked up as a TextView, so the layout must declare iv_order_man as a TextView
    // or binding fails.
    target.ivOrderMan = Utils.findRequiredViewAsType(source, R.id.iv_order_man, "field 'ivOrderMan'", TextView.class);
    target.tvPayAddress = Utils.findRequiredViewAsType(source, R.id.tv_pay_address, "field 'tvPayAddress'", TextView.class);
    // The field tTotalNum is filled from the id tv_total_num; the lookup goes only by id, whatever
    // the field is called.
    target.tTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tTotalNum'", TextView.class);
    target.llAddressContent = Utils.findRequiredViewAsType(source, R.id.ll_address_content, "field 'llAddressContent'", LinearLayout.class);
    target.payWayChoose = Utils.findRequiredViewAsType(source, R.id.payWay_choose, "field 'payWayChoose'", RadioGroup.class);
    target.payBankChoose = Utils.findRequiredViewAsType(source, R.id.payBank_choose, "field 'payBankChoose'", RadioGroup.class);
    // rlout is found once and then cast, because this one view is both stored in the out field and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.rlout, "field 'out' and method 'onViewClicked'");
    target.out = Utils.castView(view, R.id.rlout, "field 'out'", RoundLinearLayout.class);
    view2233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address selector, pay button and bind-card row are bound only for clicks and have no
    // fields.
    view = Utils.findRequiredView(source, R.id.address_select, "method 'onViewClicked'");
    view2006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_sure_pay, "method 'onViewClicked'");
    view2049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_card, "method 'onViewClicked'");
    view2082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any repeated unbind fail at the check above.
    this.target = null;

    target.mTitleBar = null;
    target.ivOrderImg = null;
    target.tvOrderName = null;
    target.tvOrderPrice = null;
    target.tvOrderNumber = null;
    target.tvOrderYun = null;
    target.tvOrderTotal = null;
    target.rlAddressContent = null;
    target.ivOrderMan = null;
    target.tvPayAddress = null;
    target.tTotalNum = null;
    target.llAddressContent = null;
    target.payWayChoose = null;
    target.payBankChoose = null;
    target.out = null;

    // Each listener captures target, so removing it stops the views from keeping the activity
    // reachable.
    view2233.setOnClickListener(null);
    view2233 = null;
    view2006.setOnClickListener(null);
    view2006 = null;
    view2049.setOnClickListener(null);
    view2049 = null;
    view2082.setOnClickListener(null);
    view2082 = null;
  }
}
