/*
 * Connects SearchActivity to its layout: four views go into the activity's fields, and four
 * clickable views each get a debounced listener that calls the activity's onViewClicked with the
 * view that was tapped. The clickable views are held here, since no activity field is filled with
 * them, so unbind can take their listeners off before dropping them; unbind also nulls the
 * activity fields and can run only once.
 */
package com.valmetec.module_home.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valmetec.module_home.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Holds iv_back for unbind; the next three fields do the same for tv_search_cancel, tv_btn_main
   * and rl_search_left.
   */
  private View view7f0b050d;

  private View view7f0b0511;

  private View view7f0b0455;

  private View view7f0b050e;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // One local serves every clickable view; each is stored in its field before the next lookup
    // overwrites it.
    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearchEmpty = Utils.findRequiredViewAsType(source, R.id.llSearchEmpty, "field 'llSearchEmpty'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.tvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0b050d = view;
    // DebouncingOnClickListener drops a click that comes before the previous one has been handled,
    // so a fast double tap gives a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "method 'onViewClicked'");
    view7f0b0511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_main, "method 'onViewClicked'");
    view7f0b0455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search_left, "method 'onViewClicked'");
    view7f0b050e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.llSearchEmpty = null;
    target.recyclerView = null;
    target.tvSearchType = null;

    // Listeners go before the references, since each one captures the activity and would keep it
    // reachable from its view.
    view7f0b050d.setOnClickListener(null);
    view7f0b050d = null;
    view7f0b0511.setOnClickListener(null);
    view7f0b0511 = null;
    view7f0b0455.setOnClickListener(null);
    view7f0b0455 = null;
    view7f0b050e.setOnClickListener(null);
    view7f0b050e = null;
  }
}
