package com.project.module_shop.view.activity;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.project.module_shop.R;
import com.welberix.android.baseUtils.widget.SideLetterBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

public class CountryCityActivity_ViewBinding implements Unbinder {
  private CountryCityActivity target;

  @UiThread
  public CountryCityActivity_ViewBinding(CountryCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountryCityActivity_ViewBinding(CountryCityActivity target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sideLetterBar = Utils.findRequiredViewAsType(source, R.id.sideLetterBar, "field 'sideLetterBar'", SideLetterBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.recyclerView = null;
    target.sideLetterBar = null;
  }
}
