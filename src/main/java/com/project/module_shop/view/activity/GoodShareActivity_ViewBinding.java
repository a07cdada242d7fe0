/*
 * Looks up the share screen's views under a root view, stores them in GoodShareActivity's fields,
 * and sends clicks on five share buttons and the back icon to the activity's one onViewClicked
 * handler. The one-argument constructor searches the window's decor view, so it only finds views
 * once the activity's content has been set. The view2062 through view2136 fields keep the
 * clickable views only so unbind can detach their listeners. unbind clears every bound field, and
 * a second call throws IllegalStateException.
 */
package com.project.module_shop.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.CustomTextView;
import com.project.module_shop.R;
import com.sunfusheng.GlideImageView;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

public class GoodShareActivity_ViewBinding implements Unbinder {
  private GoodShareActivity target;

  /**
   * The six View fields hold the wechat, quan, down, lian, xiao and back views, in that order, so
   * their listeners can be removed in unbind.
   */
  private View view2062;

  private View view1929;

  private View view1894;

  private View view2930;

  private View view2000;

  private View view2136;

  public GoodShareActivity_ViewBinding(GoodShareActivity target) {
    // Uses the whole window as the search root, so any view in the activity's layout can be found
    // by id.
    this(target, target.getWindow().getDecorView());
  }

  public GoodShareActivity_ViewBinding(final GoodShareActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of another type stops binding with an exception; the quoted text
    // names the field in that message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabFlowLayout, "field 'tabLayout'", TabFlowLayout.class);
    // The view is found once and then cast, because the same view is both stored in a field and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_share_wechat, "field 'tvShareWechat' and method 'onViewClicked'");
    target.tvShareWechat = Utils.castView(view, R.id.tv_share_wechat, "field 'tvShareWechat'", TextView.class);
    view2062 = view;
    // ButterKnife's debouncing listener ignores clicks that come in before it re-enables itself
    // after a click, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every button passes the clicked view, so onViewClicked has to tell the buttons apart by
        // the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_quan, "field 'tvShareQuan' and method 'onViewClicked'");
    target.tvShareQuan = Utils.castView(view, R.id.tv_share_quan, "field 'tvShareQuan'", TextView.class);
    view1929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_down, "field 'tvShareDown' and method 'onViewClicked'");
    target.tvShareDown = Utils.castView(view, R.id.tv_share_down, "field 'tvShareDown'", TextView.class);
    view1894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_lian, "field 'tvShareLian' and method 'onViewClicked'");
    target.tvShareLian = Utils.castView(view, R.id.tv_share_lian, "field 'tvShareLian'", TextView.class);
    view2930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_xiao, "field 'tvShareXiao' and method 'onViewClicked'");
    target.tvShareXiao = Utils.castView(view, R.id.tv_share_xiao, "field 'tvShareXiao'", TextView.class);
    view2000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flShareContent = Utils.findRequiredViewAsType(source, R.id.fl_share_content, "field 'flShareContent'", FrameLayout.class);
    target.llShareText = Utils.findRequiredViewAsType(source, R.id.ll_share_text, "field 'llShareText'", LinearLayout.class);
    target.glideImageView = Utils.findRequiredViewAsType(source, R.id.glideImageView, "field 'glideImageView'", GlideImageView.class);
    target.tv_share_price = Utils.findRequiredViewAsType(source, R.id.tv_share_price, "field 'tv_share_price'", TextView.class);
    target.tv_share_price_line = Utils.findRequiredViewAsType(source, R.id.tv_share_price_line, "field 'tv_share_price_line'", CustomTextView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.share_user_name = Utils.findRequiredViewAsType(source, R.id.share_user_name, "field 'share_user_name'", TextView.class);
    target.glideImageView_code = Utils.findRequiredViewAsType(source, R.id.glideImageView_code, "field 'glideImageView_code'", GlideImageView.class);
    target.etTextContent = Utils.findRequiredViewAsType(source, R.id.et_text_content, "field 'etTextContent'", EditText.class);
    target.code_look = Utils.findRequiredViewAsType(source, R.id.code_look, "field 'code_look'", TextView.class);
    target.tv_look_detail = Utils.findRequiredViewAsType(source, R.id.tv_look_detail, "field 'tv_look_detail'", TextView.class);
    // The back icon is bound only for its click and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and nulled before the fields are cleared, so a repeated unbind fails at
    // the check instead of writing into a released activity.
    GoodShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tvShareWechat = null;
    target.tvShareQuan = null;
    target.tvShareDown = null;
    target.tvShareLian = null;
    target.tvShareXiao = null;
    target.flShareContent = null;
    target.llShareText = null;
    target.glideImageView = null;
    target.tv_share_price = null;
    target.tv_share_price_line = null;
    target.tv_goods_name = null;
    target.share_user_name = null;
    target.glideImageView_code = null;
    target.etTextContent = null;
    target.code_look = null;
    target.tv_look_detail = null;

    // Removing each listener stops the views from keeping the activity reachable through the
    // anonymous listeners, which capture target.
    view2062.setOnClickListener(null);
    view2062 = null;
    view1929.setOnClickListener(null);
    view1929 = null;
    view1894.setOnClickListener(null);
    view1894 = null;
    view2930.setOnClickListener(null);
    view2930 = null;
    view2000.setOnClickListener(null);
    view2000 = null;
    view2136.setOnClickListener(null);
    view2136 = null;
  }
}
