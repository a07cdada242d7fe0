/*
 * Loads one page of notices and passes the page to the view's refreshNoticeList.
 */
package com.valmetec.module_home.presenter;

import com.valmetec.module_home.base.HomeModule;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.NoticeListBean;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;

public class NoticeListPresenter extends IHomeContract.NoticeListPresenter {

    @Override
    public void requestNoticeList(int page) {
        // Page size is fixed at 10, so page 3 covers notices 21 to 30 in the server's order.
        HomeModule.createrRetrofit().getNoticeList(page, 10)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<NoticeListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(NoticeListBean.DataBean data) {
                        getView().refreshNoticeList(data);
                    }
                });
    }
}
