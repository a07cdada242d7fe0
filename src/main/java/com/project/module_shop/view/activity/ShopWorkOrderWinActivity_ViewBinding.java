/*
 * Wires the order detail activity's annotated fields to views in its layout and routes the confirm
 * and logistics buttons to its onViewClicked. The constructor looks up every view in the source
 * once. unbind reverses that work: it nulls the activity's fields and removes both click
 * listeners, and it may run only once per binding.
 */
package com.project.module_shop.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.project.module_shop.R;
import com.sunfusheng.GlideImageView;

/**
 * Keeps the target and the two clickable views so that unbind can clear the fields and detach the
 * listeners.
 */
public class ShopWorkOrderWinActivity_ViewBinding implements Unbinder {
  private ShopWorkOrderWinActivity target;

  /**
   * The confirm button, kept so that unbind can remove its listener.
   */
  private View view2131427762;

  /**
   * The logistics button, kept for the same reason.
   */
  private View view2131427759;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's view tree.
   */
  public ShopWorkOrderWinActivity_ViewBinding(ShopWorkOrderWinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopWorkOrderWinActivity_ViewBinding(final ShopWorkOrderWinActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing or
    // the view has another type. A layout change therefore fails here rather than later.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.orderDeliveryState = Utils.findRequiredViewAsType(source, R.id.order_delivery_state, "field 'orderDeliveryState'", TextView.class);
    target.orderCarInfo = Utils.findRequiredViewAsType(source, R.id.order_car_info, "field 'orderCarInfo'", TextView.class);
    target.tvOrderCompany = Utils.findRequiredViewAsType(source, R.id.tv_order_company, "field 'tvOrderCompany'", TextView.class);
    target.tvOrderMan = Utils.findRequiredViewAsType(source, R.id.tv_order_man, "field 'tvOrderMan'", TextView.class);
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
    target.tvCertName = Utils.findRequiredViewAsType(source, R.id.tv_cert_name, "field 'tvCertName'", TextView.class);
    target.tvCertSex = Utils.findRequiredViewAsType(source, R.id.tv_cert_sex, "field 'tvCertSex'", TextView.class);
    target.tvCertType = Utils.findRequiredViewAsType(source, R.id.tv_cert_type, "field 'tvCertType'", TextView.class);
    target.tvCertNum = Utils.findRequiredViewAsType(source, R.id.tv_cert_num, "field 'tvCertNum'", TextView.class);
    target.glideImageViewImg = Utils.findRequiredViewAsType(source, R.id.glideImageViewImg, "field 'glideImageViewImg'", GlideImageView.class);
    target.glideImageView = Utils.findRequiredViewAsType(source, R.id.glideImageView, "field 'glideImageView'", GlideImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodNum'", TextView.class);
    target.orderPayType = Utils.findRequiredViewAsType(source, R.id.order_pay_type, "field 'orderPayType'", TextView.class);
    target.orderPayPrice = Utils.findRequiredViewAsType(source, R.id.order_pay_price, "field 'orderPayPrice'", TextView.class);
    target.orderDetailNo = Utils.findRequiredViewAsType(source, R.id.order_detail_no, "field 'orderDetailNo'", TextView.class);
    target.orderDetailState = Utils.findRequiredViewAsType(source, R.id.order_detail_state, "field 'orderDetailState'", TextView.class);
    target.orderCreateTime = Utils.findRequiredViewAsType(source, R.id.order_create_time, "field 'orderCreateTime'", TextView.class);
    target.orderPayTime = Utils.findRequiredViewAsType(source, R.id.order_pay_time, "field 'orderPayTime'", TextView.class);
    target.orderFaTime = Utils.findRequiredViewAsType(source, R.id.order_fa_time, "field 'orderFaTime'", TextView.class);
    target.orderFinishTime = Utils.findRequiredViewAsType(source, R.id.order_finish_time, "field 'orderFinishTime'", TextView.class);
    target.rlBottomBtn = Utils.findRequiredViewAsType(source, R.id.rl_bottom_btn, "field 'rlBottomBtn'", RelativeLayout.class);
    // Method lookups are also required, so both button ids must be present even though the
    // activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.order_detail_sure, "method 'onViewClicked'");
    view2131427762 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_look_car, "method 'onViewClicked'");
    view2131427759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopWorkOrderWinActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the activity must not touch them after unbinding.
    target.myTitleBar = null;
    target.orderDeliveryState = null;
    target.orderCarInfo = null;
    target.tvOrderCompany = null;
    target.tvOrderMan = null;
    target.tvOrderAddress = null;
    target.tvCertName = null;
    target.tvCertSex = null;
    target.tvCertType = null;
    target.tvCertNum = null;
    target.glideImageViewImg = null;
    target.glideImageView = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodNum = null;
    target.orderPayType = null;
    target.orderPayPrice = null;
    target.orderDetailNo = null;
    target.orderDetailState = null;
    target.orderCreateTime = null;
    target.orderPayTime = null;
    target.orderFaTime = null;
    target.orderFinishTime = null;
    target.rlBottomBtn = null;

    // Removing the listeners stops the views from holding the anonymous listeners that capture the
    // activity.
    view2131427762.setOnClickListener(null);
    view2131427762 = null;
    view2131427759.setOnClickListener(null);
    view2131427759 = null;
  }
}
