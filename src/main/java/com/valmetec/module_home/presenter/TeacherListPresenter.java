/*
 * Loads one page of teachers sorted by id ascending and passes the page to the view's
 * refreshTeacherList.
 */
package com.valmetec.module_home.presenter;

import com.valmetec.module_home.base.HomeModule;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.TeacherListBean;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;

public class TeacherListPresenter extends IHomeContract.TeacherListPresenter {

    @Override
    public void requestTeacherList(int page) {
        // The filter and op are null, so no filtering applies; page size is 10, and only the
        // search screen narrows the list.
        HomeModule.createrRetrofit().getTeacherList("id", "asc", page, 10, null, null)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<TeacherListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(TeacherListBean.DataBean data) {
                        getView().refreshTeacherList(data);
                    }
                });
    }
}
