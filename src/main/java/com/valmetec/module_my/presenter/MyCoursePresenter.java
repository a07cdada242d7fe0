/*
 * Loads one page of the user's courses for uid and passes the result to the view's getMyCourseData
 * callback.
 */
package com.valmetec.module_my.presenter;

import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.MyCourseBean;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;

import java.util.List;

public class MyCoursePresenter extends MyInfoContract.MyCoursePresenter {

    @Override
    public void requestCourseList(int uid, int page, int pagesize) {
        // Unlike the other pages here, the response data is a bare list of MyCourseBean.DataBean
        // with no wrapper around it, so the view receives the list itself.
        BaseModule.createrRetrofit().requestMyCourse(uid, page, pagesize)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<MyCourseBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<MyCourseBean.DataBean> data) {
                        getView().getMyCourseData(data);
                    }
                });
    }
}
