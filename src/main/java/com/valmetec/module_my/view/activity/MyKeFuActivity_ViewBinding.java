/*
 * Puts the WebView with id webView from MyKeFuActivity's layout into its webView field and nulls
 * that field in unbind.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.webkit.WebView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.valmetec.module_my.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MyKeFuActivity_ViewBinding implements Unbinder {
  private MyKeFuActivity target;

  @UiThread
  public MyKeFuActivity_ViewBinding(MyKeFuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyKeFuActivity_ViewBinding(MyKeFuActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyKeFuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the reference is dropped; this method does not destroy the WebView itself.
    target.webView = null;
  }
}
