/*
 * Binds the title bar, an image view and two text views of the activity's layout to its fields,
 * with no click handling, and nulls all four on unbind.
 */
package com.project.module_shop.view.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.project.module_shop.R;
import com.sunfusheng.GlideImageView;
import com.welberix.android.baseUtils.widget.TitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

public class TicketApplyCodeActivity_ViewBinding implements Unbinder {
  private TicketApplyCodeActivity target;

  @UiThread
  public TicketApplyCodeActivity_ViewBinding(TicketApplyCodeActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketApplyCodeActivity_ViewBinding(TicketApplyCodeActivity target, View source) {
    this.target = target;

    // Lookups run in this order, and the first missing or wrongly typed view throws, leaving later
    // fields unset.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.glideImageView = Utils.findRequiredViewAsType(source, R.id.glideImageView, "field 'glideImageView'", GlideImageView.class);
    target.tvProfile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'tvProfile'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketApplyCodeActivity target = this.target;
    // Guards against a second unbind, which would otherwise find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.glideImageView = null;
    target.tvProfile = null;
    target.tvContent = null;
  }
}
