/*
 * Connects MyInfoDataActivity to its layout. The constructor looks up each annotated view by id
 * and casts it to the field's type, failing with the quoted field description if a required view
 * is missing. It also gives the six clickable views a debouncing listener that forwards to
 * onViewClicked. Those six views are kept so that unbind can detach their listeners. unbind also
 * nulls every view field on the activity and may run only once.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.LayoutEditTextView;
import com.welberix.android.baseUtils.widget.LayoutSetView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;

public class MyInfoDataActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MyInfoDataActivity target;

  /**
   * Views that carry a click listener. They are held only so that unbind can remove those
   * listeners.
   */
  private View customSetView6Click;
  private View customSetView7Click;
  private View customSetView8Click;
  private View glideImageViewClick;
  private View erWeiMaClick;
  private View btnUpdateInfoClick;

  public MyInfoDataActivity_ViewBinding(MyInfoDataActivity target) {
    // Searches from the activity window's decor view, so the content view must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoDataActivity_ViewBinding(final MyInfoDataActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast into its field, then given
    // a listener.
    View view;
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.layoutSetView = Utils.findRequiredViewAsType(source, R.id.customSetView, "field 'layoutSetView'", LayoutEditTextView.class);
    target.layoutSetView1 = Utils.findRequiredViewAsType(source, R.id.customSetView1, "field 'layoutSetView1'", LayoutSetView.class);
    target.layoutSetView2 = Utils.findRequiredViewAsType(source, R.id.customSetView2, "field 'layoutSetView2'", LayoutSetView.class);
    target.layoutSetView3 = Utils.findRequiredViewAsType(source, R.id.customSetView3, "field 'layoutSetView3'", LayoutEditTextView.class);
    target.layoutSetView5 = Utils.findRequiredViewAsType(source, R.id.customSetView5, "field 'layoutSetView5'", LayoutEditTextView.class);
    // The error description names both the field and the method, so a missing view reports every
    // binding that depends on it.
    view = Utils.findRequiredView(source, R.id.customSetView6, "field 'layoutSetView6' and method 'onViewClicked'");
    target.layoutSetView6 = Utils.castView(view, R.id.customSetView6, "field 'layoutSetView6'", LayoutSetView.class);
    customSetView6Click = view;
    // The debouncing listener drops clicks that follow an accepted one in quick succession, so a
    // double tap does not open two pickers or send two update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customSetView7, "field 'layoutSetView7' and method 'onViewClicked'");
    target.layoutSetView7 = Utils.castView(view, R.id.customSetView7, "field 'layoutSetView7'", LayoutSetView.class);
    customSetView7Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customSetView8, "field 'layoutSetView8' and method 'onViewClicked'");
    target.layoutSetView8 = Utils.castView(view, R.id.customSetView8, "field 'layoutSetView8'", LayoutSetView.class);
    customSetView8Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No click handler is bound for the referrer row, so it is found by type only.
    target.layoutSetView9 = Utils.findRequiredViewAsType(source, R.id.customSetView9, "field 'layoutSetView9'", LayoutSetView.class);
    view = Utils.findRequiredView(source, R.id.glideImageView, "field 'glideImageView' and method 'onViewClicked'");
    target.glideImageView = Utils.castView(view, R.id.glideImageView, "field 'glideImageView'", GlideImageView.class);
    glideImageViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.er_wei_ma, "field 'erWeiMa' and method 'onViewClicked'");
    target.erWeiMa = Utils.castView(view, R.id.er_wei_ma, "field 'erWeiMa'", GlideImageView.class);
    erWeiMaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The update button has no field in the activity, so it is only found, never cast, and kept
    // just for unbind.
    view = Utils.findRequiredView(source, R.id.btn_update_info, "method 'onViewClicked'");
    btnUpdateInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyInfoDataActivity target = this.target;
    // The field is cleared before any views are nulled, so any later call reaches this exception
    // instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.layoutSetView = null;
    target.layoutSetView1 = null;
    target.layoutSetView2 = null;
    target.layoutSetView3 = null;
    target.layoutSetView5 = null;
    target.layoutSetView6 = null;
    target.layoutSetView7 = null;
    target.layoutSetView8 = null;
    target.layoutSetView9 = null;
    target.glideImageView = null;
    target.erWeiMa = null;

    // Removing the listeners drops the views' references to the activity, which each anonymous
    // listener holds through its captured target.
    customSetView6Click.setOnClickListener(null);
    customSetView6Click = null;
    customSetView7Click.setOnClickListener(null);
    customSetView7Click = null;
    customSetView8Click.setOnClickListener(null);
    customSetView8Click = null;
    glideImageViewClick.setOnClickListener(null);
    glideImageViewClick = null;
    erWeiMaClick.setOnClickListener(null);
    erWeiMaClick = null;
    btnUpdateInfoClick.setOnClickListener(null);
    btnUpdateInfoClick = null;
  }
}
