/*
 * Binds the activity's title bar field to the myTitleBar view for as long as the binding lasts.
 */
package com.project.module_shop.view.activity;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.project.module_shop.R;
import com.welberix.android.baseUtils.widget.TitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

public class TicketApplyActivity_ViewBinding implements Unbinder {
  private TicketApplyActivity target;

  @UiThread
  public TicketApplyActivity_ViewBinding(TicketApplyActivity target) {
    // Searches the activity window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketApplyActivity_ViewBinding(TicketApplyActivity target, View source) {
    this.target = target;

    // Fails at binding time if the layout lacks a TitleBar under this id.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketApplyActivity target = this.target;
    // Only the first unbind succeeds; the target is nulled before the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
