/*
 * Connects a FragmentGoodDetail instance to its inflated layout. The constructor looks up
 * twenty-nine views by id and stores them in the fragment's fields, then attaches click listeners
 * to four more views, and every one of those listeners forwards to the fragment's single
 * onViewClicked handler. unbind reverses this by clearing the fragment's fields and detaching the
 * listeners, and it may run only once per binding. The constructor needs the layout to exist
 * already, and unbind is what lets the fragment stop referencing views of a layout that is being
 * discarded.
 */
package com.project.module_shop.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.CustomTextView;
import com.ms.banner.Banner;
import com.project.module_shop.R;
import com.sunfusheng.GlideImageView;

public class FragmentGoodDetail_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private FragmentGoodDetail target;

  /**
   * The four click-target views are kept only so unbind can remove their listeners; the fragment
   * has no fields for them.
   */
  private View rlSelectStyleView;
  private View ivBtnKefuView;
  private View llBtnBuyView;
  private View llBtnShareView;

  /**
   * source is the root of the inflated layout and every lookup searches under it, so each id below
   * must be present somewhere in that hierarchy.
   */
  public FragmentGoodDetail_ViewBinding(FragmentGoodDetail target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException, naming the quoted field in its
    // message, when the id is missing or the view is not of the given class. A layout change that
    // drops or retypes one of these views therefore fails here at bind time rather than later as a
    // null field.
    target.tvDetailGoodContent = Utils.findRequiredViewAsType(source, R.id.tv_detail_good_content, "field 'tvDetailGoodContent'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvDetailGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_detail_good_price, "field 'tvDetailGoodPrice'", TextView.class);
    target.tvLinePrice = Utils.findRequiredViewAsType(source, R.id.tv_line_price, "field 'tvLinePrice'", CustomTextView.class);
    target.tvGoodSales = Utils.findRequiredViewAsType(source, R.id.tv_goods_sales, "field 'tvGoodSales'", TextView.class);
    target.tvYourPrice = Utils.findRequiredViewAsType(source, R.id.tv_your_price, "field 'tvYourPrice'", TextView.class);
    target.tvDetailGoodName = Utils.findRequiredViewAsType(source, R.id.tv_detail_good_name, "field 'tvDetailGoodName'", TextView.class);
    target.tvDetailGoodCourier = Utils.findRequiredViewAsType(source, R.id.tv_detail_good_courier, "field 'tvDetailGoodCourier'", TextView.class);
    target.tvDetailSheng = Utils.findRequiredViewAsType(source, R.id.tv_detail_sheng, "field 'tvDetailSheng'", TextView.class);
    target.tvDetailzhuan = Utils.findRequiredViewAsType(source, R.id.tv_detail_zhuan, "field 'tvDetailzhuan'", TextView.class);
    target.ll_experience = Utils.findRequiredViewAsType(source, R.id.ll_experience, "field 'll_experience'", LinearLayout.class);
    target.glideImageViewBig1 = Utils.findRequiredViewAsType(source, R.id.glideImageViewBig1, "field 'glideImageViewBig1'", GlideImageView.class);
    target.experience_content1 = Utils.findRequiredViewAsType(source, R.id.experience_content1, "field 'experience_content1'", TextView.class);
    target.experience_user_head1 = Utils.findRequiredViewAsType(source, R.id.experience_user_head1, "field 'experience_user_head1'", GlideImageView.class);
    target.experience_user_name1 = Utils.findRequiredViewAsType(source, R.id.experience_user_name1, "field 'experience_user_name1'", TextView.class);
    target.rl_experience_two = Utils.findRequiredViewAsType(source, R.id.rl_experience_two, "field 'rl_experience_two'", RelativeLayout.class);
    target.glideImageViewBig2 = Utils.findRequiredViewAsType(source, R.id.glideImageViewBig2, "field 'glideImageViewBig2'", GlideImageView.class);
    target.experience_content2 = Utils.findRequiredViewAsType(source, R.id.experience_content2, "field 'experience_content2'", TextView.class);
    target.experience_user_head2 = Utils.findRequiredViewAsType(source, R.id.experience_user_head2, "field 'experience_user_head2'", GlideImageView.class);
    target.experience_user_name2 = Utils.findRequiredViewAsType(source, R.id.experience_user_name2, "field 'experience_user_name2'", TextView.class);
    target.ll_comments = Utils.findRequiredViewAsType(source, R.id.ll_comments, "field 'll_comments'", LinearLayout.class);
    target.comments_user_head1 = Utils.findRequiredViewAsType(source, R.id.comments_user_head1, "field 'comments_user_head1'", GlideImageView.class);
    target.comments_user_name1 = Utils.findRequiredViewAsType(source, R.id.comments_user_name1, "field 'comments_user_name1'", TextView.class);
    target.comments_user_text1 = Utils.findRequiredViewAsType(source, R.id.comments_user_text1, "field 'comments_user_text1'", TextView.class);
    target.rl_comments_two = Utils.findRequiredViewAsType(source, R.id.rl_comments_two, "field 'rl_comments_two'", RelativeLayout.class);
    target.comments_user_head2 = Utils.findRequiredViewAsType(source, R.id.comments_user_head2, "field 'comments_user_head2'", GlideImageView.class);
    target.comments_user_name2 = Utils.findRequiredViewAsType(source, R.id.comments_user_name2, "field 'comments_user_name2'", TextView.class);
    target.comments_user_text2 = Utils.findRequiredViewAsType(source, R.id.comments_user_text2, "field 'comments_user_text2'", TextView.class);
    target.tv_comments_num = Utils.findRequiredViewAsType(source, R.id.tv_comments_num, "field 'tv_comments_num'", TextView.class);
    // These four views are not stored on the fragment; it reaches them only through the View
    // passed to onViewClicked, where it can compare the id.
    view = Utils.findRequiredView(source, R.id.rl_select_style, "method 'onViewClicked'");
    rlSelectStyleView = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable post has run on
    // the main thread, and that gate is shared by all such listeners, so two fast taps across
    // these buttons give one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv__btn_kefu, "method 'onViewClicked'");
    ivBtnKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_buy, "method 'onViewClicked'");
    llBtnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_share, "method 'onViewClicked'");
    llBtnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentGoodDetail target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding stops referring to the fragment as soon as unbinding starts.
    this.target = null;

    // After these assignments any read of a bound field on the fragment returns null, so code that
    // runs after unbind must not assume the views are still there.
    target.tvDetailGoodContent = null;
    target.banner = null;
    target.tvDetailGoodPrice = null;
    target.tvLinePrice = null;
    target.tvGoodSales = null;
    target.tvYourPrice = null;
    target.tvDetailGoodName = null;
    target.tvDetailGoodCourier = null;
    target.tvDetailSheng = null;
    target.tvDetailzhuan = null;
    target.ll_experience = null;
    target.glideImageViewBig1 = null;
    target.experience_content1 = null;
    target.experience_user_head1 = null;
    target.experience_user_name1 = null;
    target.rl_experience_two = null;
    target.glideImageViewBig2 = null;
    target.experience_content2 = null;
    target.experience_user_head2 = null;
    target.experience_user_name2 = null;
    target.ll_comments = null;
    target.comments_user_head1 = null;
    target.comments_user_name1 = null;
    target.comments_user_text1 = null;
    target.rl_comments_two = null;
    target.comments_user_head2 = null;
    target.comments_user_name2 = null;
    target.comments_user_text2 = null;
    target.tv_comments_num = null;

    // Each anonymous listener captures the fragment, so it is detached here; otherwise a view that
    // outlives this binding could still call onViewClicked on the fragment.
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
