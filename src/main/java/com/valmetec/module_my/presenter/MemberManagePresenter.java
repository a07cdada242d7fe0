/*
 * Requests one page of the sponsor's conference list and hands the parsed MemberZhuListBean data
 * to the view's memberZhuList callback. The token comes from the caller rather than from storage,
 * and sort, order, page, limit, filter and op go through in the same order they arrive.
 */
package com.valmetec.module_my.presenter;

import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.MemberZhuListBean;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;

public class MemberManagePresenter extends MyInfoContract.MemberManagePresenter {

    @Override
    public void requestMemberZhuList(String token, String sort, String order, int page, int limit, String filter, String op) {
        BaseModule.createrRetrofit().requestSponsorConferenceList(token, sort, order, page, limit, filter, op)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MemberZhuListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MemberZhuListBean.DataBean data) {
                        getView().memberZhuList(data);
                    }
                });
    }
}
