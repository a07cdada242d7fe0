/*
 * Finds the nine views of the tracking screen under a root view, assigns them to the activity's
 * fields, and sends clicks on the copy view to onViewClicked. The copy view has no field in the
 * activity, so its reference is held here for unbind to detach the listener. unbind may run only
 * once and throws on a second call.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;

public class GoodsTransportActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in. It is cleared by unbind, which uses that to reject a repeated call.
   */
  private GoodsTransportActivity target;

  /**
   * The only way unbind can reach the copy view, since no activity field refers to it.
   */
  private View tvCopyView;

  public GoodsTransportActivity_ViewBinding(GoodsTransportActivity target) {
    // Uses the decor view as the root, so the content layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsTransportActivity_ViewBinding(final GoodsTransportActivity target, View source) {
    this.target = target;

    View view;
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.glideImageView = Utils.findRequiredViewAsType(source, R.id.glideImageView, "field 'glideImageView'", GlideImageView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.transportCompany = Utils.findRequiredViewAsType(source, R.id.transport_company, "field 'transportCompany'", TextView.class);
    target.transportOrder = Utils.findRequiredViewAsType(source, R.id.transport_order, "field 'transportOrder'", TextView.class);
    target.transportPhone = Utils.findRequiredViewAsType(source, R.id.transport_phone, "field 'transportPhone'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Looked up only for its click, so the description names just the method and no cast is made.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    tvCopyView = view;
    // Taps in quick succession are dropped before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsTransportActivity target = this.target;
    // Reached on a second unbind. The fields were already nulled, so nothing is cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.glideImageView = null;
    target.tvOrderName = null;
    target.tvOrderPrice = null;
    target.tvOrderNum = null;
    target.transportCompany = null;
    target.transportOrder = null;
    target.transportPhone = null;
    target.recyclerView = null;

    // Detaching the listener drops the listener's hold on the activity before the reference itself
    // is released.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
