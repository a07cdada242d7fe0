/*
 * Fills ten fields of TeacherDetailActivity from views under a root: the title bar, an
 * ObservableScrollView, the header block, the teacher's picture, name and description, two count
 * texts, the introduction and a recycler view. It sets no click handlers, so unbind only nulls the
 * fields, and it refuses a second call with IllegalStateException.
 */
package com.valmetec.module_home.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_home.R;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.widget.ObservableScrollView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class TeacherDetailActivity_ViewBinding implements Unbinder {
  private TeacherDetailActivity target;

  @UiThread
  public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target) {
    // The one-argument form roots the search at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or its view is of another class, so a layout edit
    // shows up here at bind time.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.mObservableScrollView = Utils.findRequiredViewAsType(source, R.id.mObservableScrollView, "field 'mObservableScrollView'", ObservableScrollView.class);
    // The field named tvMainTopContent is bound as a RelativeLayout; the type check uses the class
    // argument, not the name.
    target.tvMainTopContent = Utils.findRequiredViewAsType(source, R.id.tvMainTopContent, "field 'tvMainTopContent'", RelativeLayout.class);
    target.ivImgTeacher = Utils.findRequiredViewAsType(source, R.id.ivImgTeacher, "field 'ivImgTeacher'", GlideImageView.class);
    target.tvNameTeacher = Utils.findRequiredViewAsType(source, R.id.tvNameTeacher, "field 'tvNameTeacher'", TextView.class);
    target.tvDescTeacher = Utils.findRequiredViewAsType(source, R.id.tvDescTeacher, "field 'tvDescTeacher'", TextView.class);
    target.tvNumStudy = Utils.findRequiredViewAsType(source, R.id.tvNumStudy, "field 'tvNumStudy'", TextView.class);
    target.tvNumClass = Utils.findRequiredViewAsType(source, R.id.tvNumClass, "field 'tvNumClass'", TextView.class);
    target.tvIntroductionTeacher = Utils.findRequiredViewAsType(source, R.id.tvIntroductionTeacher, "field 'tvIntroductionTeacher'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound above has a matching null here; a new binding needs one too, or the
    // activity keeps its view after unbind.
    target.myTitleBar = null;
    target.mObservableScrollView = null;
    target.tvMainTopContent = null;
    target.ivImgTeacher = null;
    target.tvNameTeacher = null;
    target.tvDescTeacher = null;
    target.tvNumStudy = null;
    target.tvNumClass = null;
    target.tvIntroductionTeacher = null;
    target.recyclerView = null;
  }
}
