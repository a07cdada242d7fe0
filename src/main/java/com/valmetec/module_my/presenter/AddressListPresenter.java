/*
 * Loads one page of saved addresses and passes the parsed page to the view's AddressList callback.
 * filter, op, page and limit go to the request as given, and the device id read from SPUtil is
 * added last.
 */
package com.valmetec.module_my.presenter;

import com.valmetec.common.bean.AddressListBean;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;

public class AddressListPresenter extends MyInfoContract.AddressListPresenter {

    @Override
    public void getAddressList(String filter, String op, int page, int limit) {
        // The device id is read again on each call, so a change to the stored value shows up on
        // the next page request.
        BaseModule.createrRetrofit().requestAddressList(filter, op, page, limit, (String) SPUtil.get(getView().getThis(), SPKey.SP_DEVICES_ID, ""))
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<AddressListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(AddressListBean.DataBean data) {
                        getView().AddressList(data);
                    }
                });
    }
}
