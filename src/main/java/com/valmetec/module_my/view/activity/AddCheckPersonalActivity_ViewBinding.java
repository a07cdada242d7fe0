/*
 * Looks up four views in AddCheckPersonalActivity's layout and stores them in its fields, and
 * sends clicks on three more views to its onViewClicked. unbind later clears those fields and
 * listeners. The one-argument constructor uses the window's decor view as the root and passes it
 * to the two-argument constructor, which does the work. unbind may run only once; a second call
 * throws.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;

public class AddCheckPersonalActivity_ViewBinding implements Unbinder {
  private AddCheckPersonalActivity target;

  /**
   * Each of the three click views is held only so unbind can detach its listener and drop the
   * reference.
   */
  private View view6d9;

  private View view7c1;

  private View view5f0;

  public AddCheckPersonalActivity_ViewBinding(AddCheckPersonalActivity target) {
    // The decor view is the top of the activity's window, so every id in its layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public AddCheckPersonalActivity_ViewBinding(final AddCheckPersonalActivity target, View source) {
    this.target = target;

    View view;
    // With ButterKnife, a required lookup fails with an exception when the id is missing or the
    // view has another type, so a layout change that drops one of these ids breaks at bind time.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.ivCheckHead = Utils.findRequiredViewAsType(source, R.id.iv_check_head, "field 'ivCheckHead'", GlideImageView.class);
    target.switchAction = Utils.findRequiredViewAsType(source, R.id.switch_action, "field 'switchAction'", Switch.class);
    target.tvAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_check_man, "method 'onViewClicked'");
    view6d9 = view;
    // All three clickable views call the same onViewClicked, so the activity has to tell them
    // apart by view id; the debouncing listener drops clicks that come too soon after one already
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_into_address, "method 'onViewClicked'");
    view7c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_man, "method 'onViewClicked'");
    view5f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddCheckPersonalActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.ivCheckHead = null;
    target.switchAction = null;
    target.tvAddAddress = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // into the activity.
    view6d9.setOnClickListener(null);
    view6d9 = null;
    view7c1.setOnClickListener(null);
    view7c1 = null;
    view5f0.setOnClickListener(null);
    view5f0 = null;
  }
}
