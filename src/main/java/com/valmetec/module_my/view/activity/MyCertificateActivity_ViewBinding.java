/*
 * Finds the TitleBar with id myTitleBar in MyCertificateActivity's layout, casts it, and stores it
 * in the activity's myTitleBar field; unbind sets it back to null.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.valmetec.module_my.R;
import com.welberix.android.baseUtils.widget.TitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MyCertificateActivity_ViewBinding implements Unbinder {
  private MyCertificateActivity target;

  @UiThread
  public MyCertificateActivity_ViewBinding(MyCertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCertificateActivity_ViewBinding(MyCertificateActivity target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCertificateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes unbind one-shot; the next call throws IllegalStateException.
    this.target = null;

    target.myTitleBar = null;
  }
}
