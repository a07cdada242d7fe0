/*
 * Loads one notice by id and passes its HTML body wrapper to the view's refreshNoticeDetail.
 */
package com.valmetec.module_home.presenter;

import com.valmetec.module_home.base.HomeModule;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.NoticeDetailBean;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;

public class NoticeDetailPresenter extends IHomeContract.NoticeDetailPresenter {

    @Override
    public void requestNoticeDetail(int noticeId) {
        // The view receives the DataBean itself, so it reads the HTML through getContent.
        HomeModule.createrRetrofit().getNoticeDetail(noticeId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<NoticeDetailBean.DataBean>(this) {
                    @Override
                    public void onSuccess(NoticeDetailBean.DataBean data) {
                        getView().refreshNoticeDetail(data);
                    }
                });
    }
}
