/*
 * Connects GoodsEvaluateActivity's annotated fields to the views in its layout and routes taps on
 * the submit button to onViewClicked. Each view is looked up by id from the root and cast to its
 * field's type. unbind clears the fields, takes the button's listener off and can run only once.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.StarRatingBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;

public class GoodsEvaluateActivity_ViewBinding implements Unbinder {
  private GoodsEvaluateActivity target;

  /**
   * The submit button has no field in the activity, so it is kept only here, for unbind to detach
   * its listener.
   */
  private View view2131427443;

  public GoodsEvaluateActivity_ViewBinding(GoodsEvaluateActivity target) {
    // Searches for ids from the window's decor view, which covers the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsEvaluateActivity_ViewBinding(final GoodsEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes these lookups throw, with the field named in the
    // message.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.glideImageView = Utils.findRequiredViewAsType(source, R.id.glideImageView, "field 'glideImageView'", GlideImageView.class);
    target.radioGroupPing = Utils.findRequiredViewAsType(source, R.id.rgPing, "field 'radioGroupPing'", RadioGroup.class);
    target.starBar1 = Utils.findRequiredViewAsType(source, R.id.starBar1, "field 'starBar1'", StarRatingBar.class);
    target.starBar2 = Utils.findRequiredViewAsType(source, R.id.starBar2, "field 'starBar2'", StarRatingBar.class);
    target.starBar3 = Utils.findRequiredViewAsType(source, R.id.starBar3, "field 'starBar3'", StarRatingBar.class);
    target.etContentPing = Utils.findRequiredViewAsType(source, R.id.et_content_ping, "field 'etContentPing'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ping_submit, "method 'onViewClicked'");
    view2131427443 = view;
    // Debouncing drops a tap made while the previous one is still being handled, which helps keep
    // a quick double tap from sending the review twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsEvaluateActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsNum = null;
    target.glideImageView = null;
    target.radioGroupPing = null;
    target.starBar1 = null;
    target.starBar2 = null;
    target.starBar3 = null;
    target.etContentPing = null;

    // The button's listener is removed so the button no longer calls into the activity after
    // unbinding.
    view2131427443.setOnClickListener(null);
    view2131427443 = null;
  }
}
