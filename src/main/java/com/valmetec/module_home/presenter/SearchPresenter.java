/*
 * Runs three separate searches: members, courses and teachers. Members and teachers are filtered
 * by a filter and op pair, while courses are matched by keyword. Each search goes through a
 * different endpoint and reports to its own view callback. All three always ask for page 1 with
 * LIMIT rows.
 */
package com.valmetec.module_home.presenter;

import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.MemberListBean;
import com.valmetec.module_home.base.HomeModule;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.CourseListBean;
import com.valmetec.module_home.module.bean.TeacherListBean;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;

/**
 * Search results are the first page of each list.
 */
public class SearchPresenter extends IHomeContract.SearchPresenter {
    /**
     * Twice the page size of 10 used by the course, notice and teacher list presenters.
     */
    private static final int LIMIT = 20;

    @Override
    public void requestMemberSearchData(String filter, String op) {
        // Members come from the common module's service, sorted by "id" descending, unlike the
        // teacher search below.
        CommonModule.createrRetrofit().requestMemberPuList("id", "desc", 1, LIMIT, filter, op)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MemberListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MemberListBean.DataBean data) {
                        getView().memberList(data);
                    }
                });
    }

    @Override
    public void requestCourseSearchData(String keyword) {
        // Type 0 is passed, so the keyword search covers all course types; for example "java"
        // sends ("java", 0, 1, 20).
        HomeModule.createrRetrofit().getCourseList(keyword, 0, 1, LIMIT)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<CourseListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(CourseListBean.DataBean data) {
                        getView().getCourseListData(data);
                    }
                });
    }

    @Override
    public void requestTeacherSearchData(String filter, String op) {
        // Uses the same "id" ascending sort as TeacherListPresenter, but passes the caller's
        // filter and op where the list passes null.
        HomeModule.createrRetrofit().getTeacherList("id", "asc", 1, LIMIT, filter, op)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<TeacherListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(TeacherListBean.DataBean data) {
                        getView().refreshTeacherList(data);
                    }
                });
    }
}
