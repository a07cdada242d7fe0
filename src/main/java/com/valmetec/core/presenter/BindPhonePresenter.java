/*
 * Implements the three bind-phone requests with one pattern. Each builds its call from
 * CoreModule's service and composes it with the IO-to-main transform bound to the view. It then
 * subscribes a ProgressObserver built with this presenter, whose onSuccess forwards the data to
 * one view method. Only onSuccess is overridden, so other outcomes are left to ProgressObserver,
 * and each call asks CoreModule for the service anew.
 */
package com.valmetec.core.presenter;

import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.CityPhoneBean;
import com.valmetec.common.bean.LoginInfoBean;
import com.valmetec.core.base.CoreModule;
import com.valmetec.core.contract.IMainContract;
import com.welberix.android.libBaseCommon.base.BaseApi;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.parameters.RequestParam;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;

import java.util.List;

public class BindPhonePresenter extends IMainContract.BindPhonePresenter {

    @Override
    public void sendPhoneCode(String mobile, String countryCode) {
        // mobile and countryCode go out as form fields, and the reply list reaches
        // sendPhoneCodeState.
        CoreModule.createrRetrofit().sendPhoneCode(mobile, countryCode)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BaseBean>>(this) {
                    @Override
                    public void onSuccess(List<BaseBean> data) {
                        getView().sendPhoneCodeState(data);
                    }
                });
    }

    @Override
    public void requestSelectCityPhone() {
        // Takes no arguments; the returned area-code data goes to getCityPhoneData.
        CoreModule.createrRetrofit().selectCityPhone()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<CityPhoneBean.DataBean>(this) {
                    @Override
                    public void onSuccess(CityPhoneBean.DataBean data) {
                        getView().getCityPhoneData(data);
                    }
                });
    }

    @Override
    public void requestPhoneLogin(RequestParam params) {
        // The login body is serialized from params by BaseApi.getRequestBody, and on success the
        // login data goes to intoMainActivity.
        CoreModule.createrRetrofit().phoneLogin(BaseApi.getRequestBody(params))
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<LoginInfoBean.DataBean>(this) {
                    @Override
                    public void onSuccess(LoginInfoBean.DataBean data) {
                        getView().intoMainActivity(data);
                    }
                });
    }
}
