/*
 * Fills the activity's view fields from views found by id under a root view and routes clicks on
 * the three action buttons to onViewClicked. Each button click first passes through a debouncing
 * listener. The one-argument constructor uses the window's decor view as that root. unbind clears
 * every field and listener, and it may run only once.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.module_my.R;

public class GoodsOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the bindings as cleared.
   */
  private GoodsOrderDetailActivity target;

  /**
   * The button views are kept so unbind can remove their click listeners.
   */
  private View orderDetailApplyView;

  private View orderDetailSureAcceptView;

  private View orderDetailLookCarView;

  public GoodsOrderDetailActivity_ViewBinding(GoodsOrderDetailActivity target) {
    // The decor view contains the whole content, so every id in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsOrderDetailActivity_ViewBinding(final GoodsOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view has another type.
    // The quoted text names the field in that error message.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.tvOrderDetailState = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_state, "field 'tvOrderDetailState'", TextView.class);
    target.tvOrderDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_time, "field 'tvOrderDetailTime'", TextView.class);
    target.tvOrderCompany = Utils.findRequiredViewAsType(source, R.id.tv_order_company, "field 'tvOrderCompany'", TextView.class);
    target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.order_car_info, "field 'tvOrderInfo'", TextView.class);
    target.tvOrderMan = Utils.findRequiredViewAsType(source, R.id.tv_order_man, "field 'tvOrderMan'", TextView.class);
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.orderPayType = Utils.findRequiredViewAsType(source, R.id.order_pay_type, "field 'orderPayType'", TextView.class);
    target.orderPayPrice = Utils.findRequiredViewAsType(source, R.id.order_pay_price, "field 'orderPayPrice'", TextView.class);
    target.orderDetailNo = Utils.findRequiredViewAsType(source, R.id.order_detail_no, "field 'orderDetailNo'", TextView.class);
    target.orderDetailState = Utils.findRequiredViewAsType(source, R.id.order_detail_state, "field 'orderDetailState'", TextView.class);
    target.orderCreateTime = Utils.findRequiredViewAsType(source, R.id.order_create_time, "field 'orderCreateTime'", TextView.class);
    target.orderPayTime = Utils.findRequiredViewAsType(source, R.id.order_pay_time, "field 'orderPayTime'", TextView.class);
    target.orderFaTime = Utils.findRequiredViewAsType(source, R.id.order_fa_time, "field 'orderFaTime'", TextView.class);
    target.orderFinishTime = Utils.findRequiredViewAsType(source, R.id.order_finish_time, "field 'orderFinishTime'", TextView.class);
    // The button is first found as a plain View so that one instance can be cast into the field,
    // kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.order_detail_apply, "field 'orderDetailApply' and method 'onViewClicked'");
    target.orderDetailApply = Utils.castView(view, R.id.order_detail_apply, "field 'orderDetailApply'", RoundTextView.class);
    orderDetailApplyView = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a double tap does not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same steps as for the after-sales button: find, cast, keep and attach the click listener.
    view = Utils.findRequiredView(source, R.id.order_detail_sure_accept, "field 'orderDetailSureAccept' and method 'onViewClicked'");
    target.orderDetailSureAccept = Utils.castView(view, R.id.order_detail_sure_accept, "field 'orderDetailSureAccept'", RoundTextView.class);
    orderDetailSureAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same steps again for the logistics button, which also leads into onViewClicked.
    view = Utils.findRequiredView(source, R.id.order_detail_look_car, "field 'orderDetailLookCar' and method 'onViewClicked'");
    target.orderDetailLookCar = Utils.castView(view, R.id.order_detail_look_car, "field 'orderDetailLookCar'", RoundTextView.class);
    orderDetailLookCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Nulls each field the constructor set and detaches the button listeners, so the views no longer
   * point back into the activity.
   */
  @Override
  public void unbind() {
    GoodsOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second call fails at the check above instead of running twice.
    this.target = null;

    // Any use of these fields after unbind sees null.
    target.myTitleBar = null;
    target.tvOrderDetailState = null;
    target.tvOrderDetailTime = null;
    target.tvOrderCompany = null;
    target.tvOrderInfo = null;
    target.tvOrderMan = null;
    target.tvOrderAddress = null;
    target.recyclerView = null;
    target.orderPayType = null;
    target.orderPayPrice = null;
    target.orderDetailNo = null;
    target.orderDetailState = null;
    target.orderCreateTime = null;
    target.orderPayTime = null;
    target.orderFaTime = null;
    target.orderFinishTime = null;
    target.orderDetailApply = null;
    target.orderDetailSureAccept = null;
    target.orderDetailLookCar = null;

    // Detaching each listener removes the button's reference to the inner class, which holds the
    // activity through target.
    orderDetailApplyView.setOnClickListener(null);
    orderDetailApplyView = null;
    orderDetailSureAcceptView.setOnClickListener(null);
    orderDetailSureAcceptView = null;
    orderDetailLookCarView.setOnClickListener(null);
    orderDetailLookCarView = null;
  }
}
