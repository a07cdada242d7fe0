/*
 * Binds CourseDetailActivity's fields to views in its layout and wires three clickable views to
 * its onViewClicked. Construction looks up every view under the given root and assigns it to the
 * activity's fields. It keeps the three clickable views so their listeners can be detached later.
 * unbind reverses this: it clears the fields and listeners, and it may run only once.
 */
package com.valmetec.module_home.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_home.R;
import com.zhengsr.tablib.view.flow.TabFlowLayout;
import java.lang.IllegalStateException;
import java.lang.Override;
import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  private CourseDetailActivity target;

  /**
   * view7f0b0400, view7f0b03ff and view7f0b03fe hold the clicked views only so unbind can remove
   * their listeners.
   */
  private View view7f0b0400;

  private View view7f0b03ff;

  private View view7f0b03fe;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing or the view is of another type, so a layout change fails at bind time.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", VideoPlayer.class);
    target.tabFlowLayout = Utils.findRequiredViewAsType(source, R.id.tab_flow_layout, "field 'tabFlowLayout'", TabFlowLayout.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    target.tvCourseStudy = Utils.findRequiredViewAsType(source, R.id.tv_course_study, "field 'tvCourseStudy'", TextView.class);
    target.tvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'tvCourseTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.tvListName = Utils.findRequiredViewAsType(source, R.id.tv_list_name, "field 'tvListName'", TextView.class);
    target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'tvCourseNum'", TextView.class);
    target.tvCourseContent = Utils.findRequiredViewAsType(source, R.id.tv_course_content, "field 'tvCourseContent'", TextView.class);
    target.rlTeacher = Utils.findRequiredViewAsType(source, R.id.rl_teacher, "field 'rlTeacher'", RelativeLayout.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RelativeLayout.class);
    target.glideImageView = Utils.findRequiredViewAsType(source, R.id.glide_head, "field 'glideImageView'", GlideImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvTeacherCheng = Utils.findRequiredViewAsType(source, R.id.tv_teacher_cheng, "field 'tvTeacherCheng'", TextView.class);
    target.tvCourseDesc = Utils.findRequiredViewAsType(source, R.id.tv_course_desc, "field 'tvCourseDesc'", TextView.class);
    // The add-course view is both a field and a click target, so it is found once, cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_add_course, "field 'tvAddCourse' and method 'onViewClicked'");
    target.tvAddCourse = Utils.castView(view, R.id.tv_add_course, "field 'tvAddCourse'", TextView.class);
    view7f0b0400 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been posted and
    // handled, which stops a double tap from firing onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTeacherIntro = Utils.findRequiredViewAsType(source, R.id.tv_teacher_intro, "field 'tvTeacherIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view7f0b03ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share and tv_kefu_course views have no field; they exist here only to route clicks to
    // the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_kefu_course, "method 'onViewClicked'");
    view7f0b03fe = view;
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
    CourseDetailActivity target = this.target;
    // A second unbind throws because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its view references after unbinding; accessing
    // these fields afterwards yields null.
    target.videoPlayer = null;
    target.tabFlowLayout = null;
    target.tvCourseName = null;
    target.tvCoursePrice = null;
    target.tvCourseStudy = null;
    target.tvCourseTime = null;
    target.recyclerView = null;
    target.tvListName = null;
    target.tvCourseNum = null;
    target.tvCourseContent = null;
    target.rlTeacher = null;
    target.rlList = null;
    target.glideImageView = null;
    target.tvTeacherName = null;
    target.tvTeacherCheng = null;
    target.tvCourseDesc = null;
    target.tvAddCourse = null;
    target.tvTeacherIntro = null;

    // Listeners are detached before the references are dropped so the views no longer call back
    // into the activity.
    view7f0b0400.setOnClickListener(null);
    view7f0b0400 = null;
    view7f0b03ff.setOnClickListener(null);
    view7f0b03ff = null;
    view7f0b03fe.setOnClickListener(null);
    view7f0b03fe = null;
  }
}
