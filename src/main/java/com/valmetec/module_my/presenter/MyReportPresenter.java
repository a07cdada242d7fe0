/*
 * Loads the earnings report for one label and date and hands it to the view. The request from
 * BaseModule's Retrofit service is composed with the transformer RxSchedulers builds from the
 * view. A ProgressObserver bound to this presenter then passes the DataBean on success.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.ReportBean;

public class MyReportPresenter extends MyInfoContract.MyReportPresenter {

    @Override
    public void requestReportData(String label, String date) {
        BaseModule.createrRetrofit().requestEarnReport(label, date)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<ReportBean.DataBean>(this) {
                    @Override
                    public void onSuccess(ReportBean.DataBean data) {
                        getView().getReportData(data);
                    }
                });
    }
}
