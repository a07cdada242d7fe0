/*
 * Loads one page of a lecturer's schedule for a date and passes the MycourseTimeBean data to the
 * view's getMyCourseTimeData callback. The token, page, page size and date string go to
 * requestCourseSchedule as given, and nothing here formats or checks the date.
 */
package com.valmetec.module_my.presenter;

import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.MycourseTimeBean;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;

public class MyCourseTimePresenter extends MyInfoContract.MyCourseTimePresenter {

    @Override
    public void requestCourseTime(String token, int page, int pagesize, String date) {
        BaseModule.createrRetrofit().requestCourseSchedule(token, page, pagesize, date)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MycourseTimeBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MycourseTimeBean.DataBean data) {
                        getView().getMyCourseTimeData(data);
                    }
                });
    }
}
