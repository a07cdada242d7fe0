/*
 * Connects FragmentUpdateBag to its inflated layout. The constructor looks up four views into the
 * fragment's fields and attaches debounced click listeners to four more, all of which forward to
 * onViewClicked. The clickable views are kept so that unbind can detach their listeners and null
 * every reference, after which the binding cannot be used again.
 */
package com.project.module_shop.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.module_shop.R;
import com.sunfusheng.GlideImageView;

public class FragmentUpdateBag_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private FragmentUpdateBag target;

  /**
   * Held only so that unbind can remove the listeners set in the constructor.
   */
  private View rlSelectStyleView;
  private View ivBtnKefuView;
  private View llBtnBuyView;
  private View llBtnShareView;

  public FragmentUpdateBag_ViewBinding(final FragmentUpdateBag target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given type; the string names the field in that error.
    target.tvDetailGoodContent = Utils.findRequiredViewAsType(source, R.id.tv_detail_good_content, "field 'tvDetailGoodContent'", TextView.class);
    target.ivDetailImg = Utils.findRequiredViewAsType(source, R.id.iv_detail_img, "field 'ivDetailImg'", GlideImageView.class);
    target.tvDetailGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_detail_good_price, "field 'tvDetailGoodPrice'", TextView.class);
    target.tvDetailGoodName = Utils.findRequiredViewAsType(source, R.id.tv_detail_good_name, "field 'tvDetailGoodName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_select_style, "method 'onViewClicked'");
    rlSelectStyleView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv__btn_kefu, "method 'onViewClicked'");
    ivBtnKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_buy, "method 'onViewClicked'");
    llBtnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_share, "method 'onViewClicked'");
    llBtnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentUpdateBag target = this.target;
    // A second call fails here rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetailGoodContent = null;
    target.ivDetailImg = null;
    target.tvDetailGoodPrice = null;
    target.tvDetailGoodName = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the fragment.
    rlSelectStyleView.setOnClickListener(null);
    rlSelectStyleView = null;
    ivBtnKefuView.setOnClickListener(null);
    ivBtnKefuView = null;
    llBtnBuyView.setOnClickListener(null);
    llBtnBuyView = null;
    llBtnShareView.setOnClickListener(null);
    llBtnShareView = null;
  }
}
