/*
 * Loads either the detail or the apply data for one member id. Both calls pass the id straight to
 * the service and compose through RxSchedulers.observableIO2Main with the view. Each hands the
 * single bean from a ProgressObserver's onSuccess to its own view callback.
 */
package com.valmetec.module_member.presenter;

import com.valmetec.module_member.base.MemberModule;
import com.valmetec.module_member.contract.IMemberContract;
import com.valmetec.module_member.module.MemberApplyBean;
import com.valmetec.module_member.module.MemberDetailBean;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;

public class MemberDetailPresenter extends IMemberContract.MemberDetailPresenter {

    @Override
    public void requestMemberDetail(int memberId) {
        // Only the success path reaches the view; memberDetail gets the bean as the server
        // returned it.
        MemberModule.createrRetrofit().requestMemberDetail(memberId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MemberDetailBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MemberDetailBean.DataBean data) {
                        getView().memberDetail(data);
                    }
                });
    }

    @Override
    public void requestMemberApply(int memberId) {
        // Independent of requestMemberDetail; nothing here orders the two calls or shares state
        // between them.
        MemberModule.createrRetrofit().requestMemberApply(memberId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MemberApplyBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MemberApplyBean.DataBean data) {
                        getView().memberApplyData(data);
                    }
                });
    }
}
