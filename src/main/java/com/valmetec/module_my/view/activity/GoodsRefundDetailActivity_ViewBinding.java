/*
 * Looks up each view of the refund detail screen under a root view, stores it in the matching
 * field of the activity, and routes clicks on four buttons to the activity's single onViewClicked
 * handler. The one-argument constructor uses the window's decor view as the root, so it can only
 * find anything once the activity's content has been set. Each lookup fails at once if the id is
 * absent or the view has another type, and the message names the field. unbind reverses this
 * exactly once: it nulls the activity's fields, detaches the four click listeners and drops the
 * references kept for that purpose.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;

public class GoodsRefundDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and that is how a second unbind
   * call is detected.
   */
  private GoodsRefundDetailActivity target;

  /**
   * Each of the four clickable views is kept here only so unbind can remove its listener after the
   * activity's own fields have already been nulled.
   */
  private View refundApplyUpdateView;

  private View refundApplyCancelView;

  private View refundDeliveryInfoView;

  private View refundDeliveryCancelView;

  /**
   * Binds against the whole window, so every id below must exist somewhere in the activity's
   * content view.
   */
  public GoodsRefundDetailActivity_ViewBinding(GoodsRefundDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The activity is final because the anonymous click listeners capture it. Each of them keeps the
   * activity reachable until unbind removes it.
   */
  public GoodsRefundDetailActivity_ViewBinding(final GoodsRefundDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException with the quoted field name when the id
    // is missing from source or the view is not of the given class. A layout that lacks any of
    // these ids therefore fails here rather than later with a null pointer.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.orderRefundState = Utils.findRequiredViewAsType(source, R.id.order_refund_state, "field 'orderRefundState'", TextView.class);
    target.orderRefundTime = Utils.findRequiredViewAsType(source, R.id.order_refund_time, "field 'orderRefundTime'", TextView.class);
    target.orderRefundContent = Utils.findRequiredViewAsType(source, R.id.order_refund_content, "field 'orderRefundContent'", TextView.class);
    target.llRefundContent = Utils.findRequiredViewAsType(source, R.id.ll_refund_content, "field 'llRefundContent'", LinearLayout.class);
    // A clickable view is fetched untyped first so the same View can be cast into the field and
    // also given a listener. The description names both uses so a lookup failure explains what
    // needed it.
    view = Utils.findRequiredView(source, R.id.refund_apply_update, "field 'refundApplyUpdate' and method 'onViewClicked'");
    target.refundApplyUpdate = Utils.castView(view, R.id.refund_apply_update, "field 'refundApplyUpdate'", RoundTextView.class);
    refundApplyUpdateView = view;
    // DebouncingOnClickListener drops repeat taps that come in quick succession. All four buttons
    // call the same onViewClicked, which must tell them apart by the view id it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_apply_cancel, "field 'refundApplyCancel' and method 'onViewClicked'");
    target.refundApplyCancel = Utils.castView(view, R.id.refund_apply_cancel, "field 'refundApplyCancel'", RoundTextView.class);
    refundApplyCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain layout containers get a field but no listener, so unbind only nulls them.
    target.llRefundApply = Utils.findRequiredViewAsType(source, R.id.ll_refund_apply, "field 'llRefundApply'", RelativeLayout.class);
    target.refundAddress = Utils.findRequiredViewAsType(source, R.id.refund_address, "field 'refundAddress'", TextView.class);
    target.llBtnApply = Utils.findRequiredViewAsType(source, R.id.ll_btn_apply, "field 'llBtnApply'", LinearLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.refundNote = Utils.findRequiredViewAsType(source, R.id.refund_note, "field 'refundNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refund_delivery_info, "field 'refundDeliveryInfo' and method 'onViewClicked'");
    target.refundDeliveryInfo = Utils.castView(view, R.id.refund_delivery_info, "field 'refundDeliveryInfo'", RoundTextView.class);
    refundDeliveryInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_delivery_cancel, "field 'refundDeliveryCancel' and method 'onViewClicked'");
    target.refundDeliveryCancel = Utils.castView(view, R.id.refund_delivery_cancel, "field 'refundDeliveryCancel'", RoundTextView.class);
    refundDeliveryCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups are display-only views. A failure here still aborts the constructor
    // after the listeners above have already been attached.
    target.llDeliveryOrder = Utils.findRequiredViewAsType(source, R.id.ll_delivery_order, "field 'llDeliveryOrder'", RelativeLayout.class);
    target.glideImageView = Utils.findRequiredViewAsType(source, R.id.glideImageView, "field 'glideImageView'", GlideImageView.class);
    target.orderRefundName = Utils.findRequiredViewAsType(source, R.id.order_refund_name, "field 'orderRefundName'", TextView.class);
    target.orderRefundPrice = Utils.findRequiredViewAsType(source, R.id.order_refund_price, "field 'orderRefundPrice'", TextView.class);
    target.orderRefundNum = Utils.findRequiredViewAsType(source, R.id.order_refund_num, "field 'orderRefundNum'", TextView.class);
    target.refundType = Utils.findRequiredViewAsType(source, R.id.refund_type, "field 'refundType'", TextView.class);
    target.refundCause = Utils.findRequiredViewAsType(source, R.id.refund_cause, "field 'refundCause'", TextView.class);
    target.refundPrice = Utils.findRequiredViewAsType(source, R.id.refund_price, "field 'refundPrice'", TextView.class);
    target.refundContent = Utils.findRequiredViewAsType(source, R.id.refund_content, "field 'refundContent'", TextView.class);
    target.refundTime = Utils.findRequiredViewAsType(source, R.id.refund_time, "field 'refundTime'", TextView.class);
    target.refundNo = Utils.findRequiredViewAsType(source, R.id.refund_no, "field 'refundNo'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for the rest of the method after the field is
    // cleared.
    GoodsRefundDetailActivity target = this.target;
    // A second unbind, or one after a failed constructor, stops here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds its views once the bindings are
    // released.
    target.myTitleBar = null;
    target.orderRefundState = null;
    target.orderRefundTime = null;
    target.orderRefundContent = null;
    target.llRefundContent = null;
    target.refundApplyUpdate = null;
    target.refundApplyCancel = null;
    target.llRefundApply = null;
    target.refundAddress = null;
    target.llBtnApply = null;
    target.llAddress = null;
    target.refundNote = null;
    target.refundDeliveryInfo = null;
    target.refundDeliveryCancel = null;
    target.llDeliveryOrder = null;
    target.glideImageView = null;
    target.orderRefundName = null;
    target.orderRefundPrice = null;
    target.orderRefundNum = null;
    target.refundType = null;
    target.refundCause = null;
    target.refundPrice = null;
    target.refundContent = null;
    target.refundTime = null;
    target.refundNo = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listener. The saved reference is then dropped as well.
    refundApplyUpdateView.setOnClickListener(null);
    refundApplyUpdateView = null;
    refundApplyCancelView.setOnClickListener(null);
    refundApplyCancelView = null;
    refundDeliveryInfoView.setOnClickListener(null);
    refundDeliveryInfoView = null;
    refundDeliveryCancelView.setOnClickListener(null);
    refundDeliveryCancelView = null;
  }
}
