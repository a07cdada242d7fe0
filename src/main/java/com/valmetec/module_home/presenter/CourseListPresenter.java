/*
 * Loads one page of courses of the given type and hands the page's data to the view through
 * getCourseListData.
 */
package com.valmetec.module_home.presenter;

import com.valmetec.module_home.base.HomeModule;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.CourseListBean;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;

public class CourseListPresenter extends IHomeContract.CourseListPresenter {

    @Override
    public void requestCourseList(int type, int page) {
        // The keyword is null and the page size is fixed at 10, so CourseActivity's page 2 asks
        // for courses 11 to 20 of that type.
        HomeModule.createrRetrofit().getCourseList(null, type, page, 10)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<CourseListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(CourseListBean.DataBean data) {
                        getView().getCourseListData(data);
                    }
                });
    }
}
