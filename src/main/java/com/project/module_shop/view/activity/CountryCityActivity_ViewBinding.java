/*
 * Looks up CountryCityActivity's title bar, list and side letter bar by id and stores them in its
 * fields, using the window's decor view as root when no view is given; unbind clears them.
 */
package com.project.module_shop.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.SideLetterBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.project.module_shop.R;

public class CountryCityActivity_ViewBinding implements Unbinder {
  private CountryCityActivity target;

  public CountryCityActivity_ViewBinding(CountryCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CountryCityActivity_ViewBinding(CountryCityActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the layout or has another view type.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sideLetterBar = Utils.findRequiredViewAsType(source, R.id.sideLetterBar, "field 'sideLetterBar'", SideLetterBar.class);
  }

  @Override
  public void unbind() {
    CountryCityActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.recyclerView = null;
    target.sideLetterBar = null;
  }
}
