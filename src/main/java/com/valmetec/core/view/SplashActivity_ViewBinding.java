/*
 * Connects a SplashActivity to its banner and enter button by looking both up in a root view,
 * which defaults to the window's decor view; no listeners are set. unbind nulls both fields and
 * throws if it is called twice.
 */
package com.valmetec.core.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ms.banner.Banner;
import com.valmetec.core.R;
import com.welberix.android.baseUtils.widget.RoundTextView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rtvBtnInto = Utils.findRequiredViewAsType(source, R.id.rtv_btn_into, "field 'rtvBtnInto'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rtvBtnInto = null;
  }
}
