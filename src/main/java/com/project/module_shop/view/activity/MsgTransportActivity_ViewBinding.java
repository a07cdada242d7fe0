/*
 * Binds the activity's title bar field to the myTitleBar view and clears it again on unbind.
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

public class MsgTransportActivity_ViewBinding implements Unbinder {
  private MsgTransportActivity target;

  @UiThread
  public MsgTransportActivity_ViewBinding(MsgTransportActivity target) {
    // Without a given root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgTransportActivity_ViewBinding(MsgTransportActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists in the layout or if it isn't a TitleBar.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgTransportActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
