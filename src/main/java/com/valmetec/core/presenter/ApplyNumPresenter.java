/*
 * Sends the invite-code check, built from params as a request body, through the IO-to-main
 * scheduler transform bound to the view. On success it passes the returned list to the view's
 * checkState. Only onSuccess is overridden, so every other outcome is left to the ProgressObserver
 * built with this presenter.
 */
package com.valmetec.core.presenter;

import com.valmetec.common.bean.BaseBean;
import com.valmetec.core.base.CoreModule;
import com.valmetec.core.contract.IMainContract;
import com.welberix.android.libBaseCommon.base.BaseApi;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.parameters.RequestParam;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;

import java.util.List;

public class ApplyNumPresenter extends IMainContract.ApplyNumPresenter {

    @Override
    public void requestCheckInviteCode(RequestParam params) {
        CoreModule.createrRetrofit().checkInviteCode(BaseApi.getRequestBody(params))
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BaseBean>>(this) {
                    @Override
                    public void onSuccess(List<BaseBean> data) {
                        getView().checkState(data);
                    }
                });
    }
}
