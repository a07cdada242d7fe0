/*
 * ARouter provider contract for opening home-module screens. Each method takes the calling
 * Activity first, then only what the target screen needs, such as a live URL or a course or
 * teacher id.
 */
package com.valmetec.router.RouterCore;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

// Route: "/module_home/view/activity"
public interface IHomeProvider extends IProvider {

    void goHomeVideoActivity(Activity activity, String liveUrl);

    void goToCourseActivity(Activity activity, int type);

    void goToCourseDetailActivity(Activity activity, int courseId);

    void goToCourseUpdateBagActivity(Activity activity);

    void goToNoticeActivity(Activity activity);

    void goToSearchActivity(Activity activity);

    void goToTeacherDetailActivity(Activity activity, int teacherId);

    void goToTeacherListActivity(Activity activity);

    void gotoSelectTeacherActivity(Activity activity);
}
