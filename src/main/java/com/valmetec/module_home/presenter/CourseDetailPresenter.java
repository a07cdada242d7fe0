/*
 * Handles three course-detail requests: loading a course, reporting study time and adding the
 * course for a user. Each builds the call from HomeModule's retrofit service and composes
 * RxSchedulers.observableIO2Main with the view. It then subscribes a ProgressObserver bound to
 * this presenter. Only the load and the add deliver their result to the view. No request here
 * overrides any error path, so failures take ProgressObserver's own handling.
 */
package com.valmetec.module_home.presenter;

import com.valmetec.common.bean.BaseBean;
import com.valmetec.module_home.base.HomeModule;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.CourseAddBean;
import com.valmetec.module_home.module.bean.CourseDetailBean;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;

import java.util.List;

public class CourseDetailPresenter extends IHomeContract.CourseDetailPresenter {

    @Override
    public void requestCourseDetailData(int courseId, int userId) {
        // The view receives the parsed DataBean through getCourseDetailData once the call
        // succeeds.
        HomeModule.createrRetrofit().getCourseDetail(courseId, userId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<CourseDetailBean.DataBean>(this) {
                    @Override
                    public void onSuccess(CourseDetailBean.DataBean data) {
                        getView().getCourseDetailData(data);
                    }
                });
    }

    @Override
    public void requestUpdateStudyTime(int userId, int courseId, int studyLength, int lessonId) {
        // Arguments pass through in the same order they arrive: userId, courseId, studyLength,
        // lessonId.
        HomeModule.createrRetrofit().updateStudyTime(userId, courseId, studyLength, lessonId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BaseBean.DataBean>>(this) {
                    // Success is consumed silently: the view gets no callback for a study-time
                    // report.
                    @Override
                    public void onSuccess(List<BaseBean.DataBean> data) {
                    }
                });
    }

    @Override
    public void requestCourseAdd(int userId, int courseId) {
        // On success the add result goes to the view's getCourseAdd.
        HomeModule.createrRetrofit().addCourse(userId, courseId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<CourseAddBean.DataBean>(this) {
                    @Override
                    public void onSuccess(CourseAddBean.DataBean data) {
                        getView().getCourseAdd(data);
                    }
                });
    }
}
