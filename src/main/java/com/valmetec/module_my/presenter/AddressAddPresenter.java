/*
 * Sends a new address to the server and passes the answer to the view's AddressAdd callback. The
 * device id is read from SPUtil with getView().getThis() as the context, so the read happens at
 * call time through the current view.
 */
package com.valmetec.module_my.presenter;

import com.valmetec.common.bean.BaseBean;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;

public class AddressAddPresenter extends MyInfoContract.AddressAddPresenter {

    @Override
    public void addressAdd(String name, String phone, int provinceId, int cityId, int areaId, String isDefault, String detail) {
        // The seven form values go through unchanged and in this order, with the device id added
        // last; isDefault stays a string, and the three region ids stay ints.
        BaseModule.createrRetrofit().requestAddressAdd(name, phone, provinceId, cityId, areaId, isDefault, detail,
                (String) SPUtil.get(getView().getThis(), SPKey.SP_DEVICES_ID, ""))
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<BaseBean.DataBean>(this) {
                    @Override
                    public void onSuccess(BaseBean.DataBean data) {
                        getView().AddressAdd(data);
                    }
                });
    }
}
