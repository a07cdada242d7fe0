/*
 * Hooks UpdateBagActivity's title bar, recycler view and image view into its fields from a root
 * view, and unbind clears them; no listeners are set, and a second unbind throws
 * IllegalStateException.
 */
package com.valmetec.module_home.view.activity;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_home.R;
import com.welberix.android.baseUtils.widget.TitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

public class UpdateBagActivity_ViewBinding implements Unbinder {
  private UpdateBagActivity target;

  @UiThread
  public UpdateBagActivity_ViewBinding(UpdateBagActivity target) {
    // Without a root, the lookup starts at the window's decor view, which must already hold the
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateBagActivity_ViewBinding(UpdateBagActivity target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The view with this id must be a GlideImageView in the layout, or binding throws.
    target.glideImageView = Utils.findRequiredViewAsType(source, R.id.glideImageView, "field 'glideImageView'", GlideImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateBagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target marks this binding as spent.
    this.target = null;

    target.myTitleBar = null;
    target.recyclerView = null;
    target.glideImageView = null;
  }
}
