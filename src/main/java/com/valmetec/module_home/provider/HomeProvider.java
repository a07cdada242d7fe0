/*
 * Opens this module's screens on behalf of other modules. It is registered with ARouter under a
 * path and implements the router's IHomeProvider contract. Each method starts one activity from
 * the given Activity and adds an extra only where the target screen reads one. The extra keys here
 * must match the keys the target activities read.
 */
package com.valmetec.module_home.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valmetec.module_home.view.activity.CourseActivity;
import com.valmetec.module_home.view.activity.CourseDetailActivity;
import com.valmetec.module_home.view.activity.HomeVideoActivity;
import com.valmetec.module_home.view.activity.NoticeActivity;
import com.valmetec.module_home.view.activity.SearchActivity;
import com.valmetec.module_home.view.activity.SelectTeacherActivity;
import com.valmetec.module_home.view.activity.TeacherDetailActivity;
import com.valmetec.module_home.view.activity.TeacherListActivity;
import com.valmetec.module_home.view.activity.UpdateBagActivity;
import com.valmetec.router.RouterCore.IHomeProvider;

/**
 * ARouter registers the class under this path; lookups by this path return this provider.
 */
@Route(path = "/module_home/view/activity")
public class HomeProvider implements IHomeProvider {

    /**
     * Nothing is set up at init, so every method works without any prior call.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void goHomeVideoActivity(Activity activity, String liveUrl) {
        // The key "live_url" must match the key HomeVideoActivity reads.
        activity.startActivity(new Intent(activity, HomeVideoActivity.class).putExtra("live_url", liveUrl));
    }

    @Override
    public void goToCourseActivity(Activity activity, int type) {
        // CourseActivity reads "type" with a default of 0, so leaving the extra out would list all
        // courses.
        activity.startActivity(new Intent(activity, CourseActivity.class).putExtra("type", type));
    }

    @Override
    public void goToCourseDetailActivity(Activity activity, int courseId) {
        // Same "course_id" key that CourseActivity uses when a course in its list is tapped.
        activity.startActivity(new Intent(activity, CourseDetailActivity.class).putExtra("course_id", courseId));
    }

    @Override
    public void goToCourseUpdateBagActivity(Activity activity) {
        activity.startActivity(new Intent(activity, UpdateBagActivity.class));
    }

    @Override
    public void goToNoticeActivity(Activity activity) {
        activity.startActivity(new Intent(activity, NoticeActivity.class));
    }

    @Override
    public void goToSearchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }

    @Override
    public void goToTeacherDetailActivity(Activity activity, int teacherId) {
        // The key "teacher_id" must match the key TeacherDetailActivity reads.
        activity.startActivity(new Intent(activity, TeacherDetailActivity.class).putExtra("teacher_id", teacherId));
    }

    @Override
    public void goToTeacherListActivity(Activity activity) {
        activity.startActivity(new Intent(activity, TeacherListActivity.class));
    }

    /**
     * Starts SelectTeacherActivity with no extras, so the screen gets nothing from the caller.
     */
    @Override
    public void gotoSelectTeacherActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SelectTeacherActivity.class));
    }
}
