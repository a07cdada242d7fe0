/*
 * Pairs each login screen's abstract presenter with its view interface. Each presenter extends
 * BasePresenter typed by its view, so getView() returns that view, and each request method reports
 * to one view callback. For BindPhone, sendPhoneCode reports to sendPhoneCodeState,
 * requestSelectCityPhone to getCityPhoneData and requestPhoneLogin to intoMainActivity. For
 * ApplyNum, requestCheckInviteCode reports to checkState.
 */
package com.valmetec.core.contract;

import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.CityPhoneBean;
import com.valmetec.common.bean.LoginInfoBean;
import com.valmetec.core.view.ApplyNumActivity;
import com.valmetec.core.view.BindPhoneActivity;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.welberix.android.libBaseCommon.https.parameters.RequestParam;

import java.util.List;

/**
 * Presenter and View pairs for the login screens.
 */
public interface IMainContract {

    abstract class BindPhonePresenter extends BasePresenter<BindPhoneView> {
        public abstract void sendPhoneCode(String mobile, String countryCode);

        public abstract void requestSelectCityPhone();

        public abstract void requestPhoneLogin(RequestParam params);
    }

    interface BindPhoneView extends IBaseView {
        BindPhoneActivity getThis();

        void intoMainActivity(LoginInfoBean.DataBean data);

        void sendPhoneCodeState(List<BaseBean> data);

        void getCityPhoneData(CityPhoneBean.DataBean data);
    }

    abstract class ApplyNumPresenter extends BasePresenter<ApplyNumView> {
        public abstract void requestCheckInviteCode(RequestParam params);
    }

    interface ApplyNumView extends IBaseView {
        ApplyNumActivity getThis();

        void checkState(List<BaseBean> data);
    }
}
