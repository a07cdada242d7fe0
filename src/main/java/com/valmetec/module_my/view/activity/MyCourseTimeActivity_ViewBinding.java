/*
 * Wires MyCourseTimeActivity's title bar, list and date text view into its fields. Clicks on the
 * date text and the query button both go to onViewClicked. course_tv_time is both a field and a
 * click target, so it is looked up once and then type-checked. unbind clears the fields and
 * detaches both listeners; a second call throws.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.module_my.R;

public class MyCourseTimeActivity_ViewBinding implements Unbinder {
  private MyCourseTimeActivity target;

  private View courseTvTimeView;

  private View courseBtnQueryView;

  @UiThread
  public MyCourseTimeActivity_ViewBinding(MyCourseTimeActivity target) {
    // Searches the activity's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseTimeActivity_ViewBinding(final MyCourseTimeActivity target, View source) {
    this.target = target;

    View view;
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.course_tv_time, "field 'courseTvTime' and method 'onViewClicked'");
    // castView checks the already-found view's type and fails with the quoted description if it is
    // not a TextView.
    target.courseTvTime = Utils.castView(view, R.id.course_tv_time, "field 'courseTvTime'", TextView.class);
    courseTvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The query button is only a click target and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.course_btn_query, "method 'onViewClicked'");
    courseBtnQueryView = view;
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
    MyCourseTimeActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.recyclerView = null;
    target.courseTvTime = null;

    // Detaching the listeners removes the views' references to the activity.
    courseTvTimeView.setOnClickListener(null);
    courseTvTimeView = null;
    courseBtnQueryView.setOnClickListener(null);
    courseBtnQueryView = null;
  }
}
