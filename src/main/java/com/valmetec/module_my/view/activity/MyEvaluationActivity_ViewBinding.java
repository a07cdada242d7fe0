/*
 * Binds MyEvaluationActivity's eight view fields by id under a source view and routes clicks on
 * the submit button to its onViewClicked handler, then undoes both in unbind. Each lookup throws
 * on a missing id or a wrong type, and the message names the field or method involved. unbind may
 * run only once: it nulls the fields, removes the submit listener and drops that reference.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.StarRatingBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;

public class MyEvaluationActivity_ViewBinding implements Unbinder {
  private MyEvaluationActivity target;

  /**
   * Kept only so unbind can remove the listener, because the submit button has no field on the
   * activity.
   */
  private View btnPingSubmitView;

  public MyEvaluationActivity_ViewBinding(MyEvaluationActivity target) {
    // Searches the window's decor view, so every id must lie within the activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public MyEvaluationActivity_ViewBinding(final MyEvaluationActivity target, View source) {
    this.target = target;

    View view;
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.glideImageView = Utils.findRequiredViewAsType(source, R.id.glideImageView, "field 'glideImageView'", GlideImageView.class);
    target.radioGroupPing = Utils.findRequiredViewAsType(source, R.id.rgPing, "field 'radioGroupPing'", RadioGroup.class);
    target.starBar1 = Utils.findRequiredViewAsType(source, R.id.starBar1, "field 'starBar1'", StarRatingBar.class);
    target.starBar2 = Utils.findRequiredViewAsType(source, R.id.starBar2, "field 'starBar2'", StarRatingBar.class);
    target.starBar3 = Utils.findRequiredViewAsType(source, R.id.starBar3, "field 'starBar3'", StarRatingBar.class);
    target.etContentPing = Utils.findRequiredViewAsType(source, R.id.et_content_ping, "field 'etContentPing'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ping_submit, "method 'onViewClicked'");
    btnPingSubmitView = view;
    // The debouncing listener drops a repeat tap that arrives before it re-enables itself, which
    // limits duplicate submissions from a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyEvaluationActivity target = this.target;
    // Clearing target first means a second call fails here rather than touching state that was
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.tvCourseName = null;
    target.glideImageView = null;
    target.radioGroupPing = null;
    target.starBar1 = null;
    target.starBar2 = null;
    target.starBar3 = null;
    target.etContentPing = null;

    btnPingSubmitView.setOnClickListener(null);
    btnPingSubmitView = null;
  }
}
