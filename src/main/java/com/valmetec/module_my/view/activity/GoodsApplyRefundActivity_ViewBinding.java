/*
 * Connects GoodsApplyRefundActivity's annotated fields to the views in its layout and routes taps
 * on the type picker, the cause picker and the submit button to its onViewClicked. The constructor
 * looks up each view by id, casts it to the field's type and wraps the three click targets in
 * DebouncingOnClickListener. unbind reverses all of this and may run only once per binding.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.weight.ZzImageBox;
import com.valmetec.module_my.R;

public class GoodsApplyRefundActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private GoodsApplyRefundActivity target;

  /**
   * The three clickable views are kept here so unbind can take their listeners off.
   */
  private View view2131428188;

  private View view2131428187;

  private View view2131427856;

  /**
   * Uses the window's decor view as the root, so every id is searched for in the whole activity
   * window.
   */
  public GoodsApplyRefundActivity_ViewBinding(GoodsApplyRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsApplyRefundActivity_ViewBinding(final GoodsApplyRefundActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.glideImageView = Utils.findRequiredViewAsType(source, R.id.glideImageView, "field 'glideImageView'", GlideImageView.class);
    target.tvOrderGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_name, "field 'tvOrderGoodsName'", TextView.class);
    target.orderRefundPrice = Utils.findRequiredViewAsType(source, R.id.order_refund_price, "field 'orderRefundPrice'", TextView.class);
    target.orderRefundNum = Utils.findRequiredViewAsType(source, R.id.order_refund_num, "field 'orderRefundNum'", TextView.class);
    // The view is found once and used both for the field and for the click listener, so the view
    // kept for unbind is the same one the field points at.
    view = Utils.findRequiredView(source, R.id.tv_select_type, "field 'tvSelectType' and method 'onViewClicked'");
    target.tvSelectType = Utils.castView(view, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    view2131428188 = view;
    // DebouncingOnClickListener ignores a repeated tap that arrives before the previous one has
    // been handled, so a quick double tap doesn't open two dialogs or send the refund twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_cause, "field 'tvSelectCause' and method 'onViewClicked'");
    target.tvSelectCause = Utils.castView(view, R.id.tv_select_cause, "field 'tvSelectCause'", TextView.class);
    view2131428187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tvRefundPrice'", TextView.class);
    target.etRefundContent = Utils.findRequiredViewAsType(source, R.id.et_refund_content, "field 'etRefundContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.order_refund_submit, "field 'orderRefundSubmit' and method 'onViewClicked'");
    target.orderRefundSubmit = Utils.castView(view, R.id.order_refund_submit, "field 'orderRefundSubmit'", RoundTextView.class);
    view2131427856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zzImageBox = Utils.findRequiredViewAsType(source, R.id.zz_image_box, "field 'zzImageBox'", ZzImageBox.class);
  }

  @Override
  public void unbind() {
    GoodsApplyRefundActivity target = this.target;
    // A second unbind throws instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.glideImageView = null;
    target.tvOrderGoodsName = null;
    target.orderRefundPrice = null;
    target.orderRefundNum = null;
    target.tvSelectType = null;
    target.tvSelectCause = null;
    target.tvRefundPrice = null;
    target.etRefundContent = null;
    target.orderRefundSubmit = null;
    target.zzImageBox = null;

    // The listeners are removed before the view references are dropped, so these views no longer
    // call into the activity.
    view2131428188.setOnClickListener(null);
    view2131428188 = null;
    view2131428187.setOnClickListener(null);
    view2131428187 = null;
    view2131427856.setOnClickListener(null);
    view2131427856 = null;
  }
}
