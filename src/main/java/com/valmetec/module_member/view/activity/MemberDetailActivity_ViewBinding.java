/*
 * Binds nineteen of MemberDetailActivity's fields to views under the layout root. It also wires
 * four clickable views, tv_btn_report, tv_btn_call, tv_btn_main and tv_btn_share, to the
 * activity's one onViewClicked method. Lookups fail early with the quoted field text if an id is
 * missing or typed differently. unbind reverses this: it clears target, nulls every field and
 * removes the four listeners, and it may run only once.
 */
package com.valmetec.module_member.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ms.banner.Banner;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_member.R;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MemberDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between the constructor and unbind; unbind uses its null state to refuse a second
   * call.
   */
  private MemberDetailActivity target;

  /**
   * view7f0b0459 holds tv_btn_report, view7f0b0458 tv_btn_call, view7f0b0456 tv_btn_main and
   * view7f0b0457 tv_btn_share; they are kept only so unbind can detach their listeners.
   */
  private View view7f0b0459;

  private View view7f0b0458;

  private View view7f0b0456;

  private View view7f0b0457;

  @UiThread
  public MemberDetailActivity_ViewBinding(MemberDetailActivity target) {
    // The decor view is the search root, so the activity's content view must be in place before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberDetailActivity_ViewBinding(final MemberDetailActivity target, View source) {
    this.target = target;

    View view;
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.my_title_bar, "field 'myTitleBar'", TitleBar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    target.glideImageView = Utils.findRequiredViewAsType(source, R.id.glide_image_view, "field 'glideImageView'", GlideImageView.class);
    target.tvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tvDetailName'", TextView.class);
    target.tvDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_detail_price, "field 'tvDetailPrice'", TextView.class);
    target.tv_remain_num = Utils.findRequiredViewAsType(source, R.id.tv_remain_num, "field 'tv_remain_num'", TextView.class);
    // The four RoundTextView fields bind to the ids tvDay, tvHour, tvMinute and tvSecond, which,
    // unlike the other ids here, are camel case, so the layout must use exactly those names.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", RoundTextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tvHour, "field 'tvHour'", RoundTextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tvMinute, "field 'tvMinute'", RoundTextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tvSecond, "field 'tvSecond'", RoundTextView.class);
    target.tvDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'tvDetailTime'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    target.tvDetailPhone = Utils.findRequiredViewAsType(source, R.id.tv_detail_phone, "field 'tvDetailPhone'", TextView.class);
    target.tvDetailZhuName = Utils.findRequiredViewAsType(source, R.id.tv_detail_zhu_name, "field 'tvDetailZhuName'", TextView.class);
    target.tvDetailZhuContent = Utils.findRequiredViewAsType(source, R.id.tv_detail_zhu_content, "field 'tvDetailZhuContent'", TextView.class);
    target.tvDetailKnow = Utils.findRequiredViewAsType(source, R.id.tv_detail_know, "field 'tvDetailKnow'", TextView.class);
    // tvDetailPic is checked against WebView, not TextView, so the layout view with that id must
    // be a WebView or binding fails.
    target.tvDetailPic = Utils.findRequiredViewAsType(source, R.id.tv_detail_pic, "field 'tvDetailPic'", WebView.class);
    // tv_btn_report is the only click view also kept as a field, tvBtnReport; the other three
    // click views exist here only through their listeners.
    view = Utils.findRequiredView(source, R.id.tv_btn_report, "field 'tvBtnReport' and method 'onViewClicked'");
    target.tvBtnReport = Utils.castView(view, R.id.tv_btn_report, "field 'tvBtnReport'", TextView.class);
    view7f0b0459 = view;
    // The anonymous listener holds the final target, so leaving it attached after unbind would
    // keep the activity reachable from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_call, "method 'onViewClicked'");
    view7f0b0458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_main, "method 'onViewClicked'");
    view7f0b0456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_share, "method 'onViewClicked'");
    view7f0b0457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberDetailActivity target = this.target;
    // A second unbind throws here, because the line below has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means a late callback that touches them after unbind gets a
    // NullPointerException instead of a detached view.
    target.myTitleBar = null;
    target.banner = null;
    target.indicator = null;
    target.glideImageView = null;
    target.tvDetailName = null;
    target.tvDetailPrice = null;
    target.tv_remain_num = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.tvDetailTime = null;
    target.tvDetailAddress = null;
    target.tvDetailPhone = null;
    target.tvDetailZhuName = null;
    target.tvDetailZhuContent = null;
    target.tvDetailKnow = null;
    target.tvDetailPic = null;
    target.tvBtnReport = null;

    // Each click view loses its listener and then its holder field is nulled, in the same order
    // the constructor bound them.
    view7f0b0459.setOnClickListener(null);
    view7f0b0459 = null;
    view7f0b0458.setOnClickListener(null);
    view7f0b0458 = null;
    view7f0b0456.setOnClickListener(null);
    view7f0b0456 = null;
    view7f0b0457.setOnClickListener(null);
    view7f0b0457 = null;
  }
}
