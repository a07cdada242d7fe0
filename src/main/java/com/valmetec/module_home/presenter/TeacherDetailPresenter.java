/*
 * Loads one teacher's detail by id and passes the parsed DataBean to the view's
 * refreshTeacherDetail.
 */
package com.valmetec.module_home.presenter;

import com.valmetec.module_home.base.HomeModule;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.TeacherDetailBean;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;

public class TeacherDetailPresenter extends IHomeContract.TeacherDetailPresenter {

    @Override
    public void requestTeacherDetailData(int teacherId) {
        // teacherId is the value opened with the "teacher_id" extra; the whole detail, courses
        // included, arrives in one response.
        HomeModule.createrRetrofit().getTeacherDetail(teacherId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<TeacherDetailBean.DataBean>(this) {
                    @Override
                    public void onSuccess(TeacherDetailBean.DataBean data) {
                        getView().refreshTeacherDetail(data);
                    }
                });
    }
}
