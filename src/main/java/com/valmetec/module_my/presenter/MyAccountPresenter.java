/*
 * Serves the account screen with three independent requests: the earnings labels, the earnings for
 * one label, and a page of withdrawal records. Each result goes to its own view callback. The
 * presenter keeps no state between these calls, so the view decides the order in which they run.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.AccountBean;
import com.valmetec.module_my.module.OutRecordBean;
import com.valmetec.module_my.module.ReportTabBean;

public class MyAccountPresenter extends MyInfoContract.MyAccountPresenter {

    @Override
    public void requestReportTabData() {
        BaseModule.createrRetrofit().requestAccountLabel()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<ReportTabBean.DataBean>(this) {
                    @Override
                    public void onSuccess(ReportTabBean.DataBean data) {
                        getView().getReportTab(data);
                    }
                });
    }

    @Override
    public void requestMoneyList(String label) {
        // The label string is sent as given, and the response is parsed as AccountBean rather than
        // the ReportBean in this module.
        BaseModule.createrRetrofit().requestAccountIncome(label)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<AccountBean.DataBean>(this) {
                    @Override
                    public void onSuccess(AccountBean.DataBean data) {
                        getView().getAccountData(data);
                    }
                });
    }

    @Override
    public void requestMoneyUserOut(int page, int limit, String status) {
        // status is sent as a string along with page and limit, and the rows come back as
        // OutRecordBean.
        BaseModule.createrRetrofit().requestWithdrawList(page, limit, status)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<OutRecordBean.DataBean>(this) {
                    @Override
                    public void onSuccess(OutRecordBean.DataBean data) {
                        getView().getGetMoneyData(data);
                    }
                });
    }
}
