/*
 * getUserInfo starts two requests at once, the profile and the client settings, and they can
 * finish in either order. Only the profile reaches the view; the settings are just stored.
 * getUserInfo and getUserLogout both read the device id through Utils.getApp() rather than the
 * view, so that read doesn't depend on the view's context.
 */
package com.valmetec.module_my.presenter;

import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.KeFuBean;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.SPUtils;
import com.welberix.android.baseUtils.utils.Utils;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;

/**
 * The "my" tab: the signed-in user's profile and logout. The profile load also keeps the client
 * settings that MyKeFuActivity ("SQ") and MyInvitePeopleActivity ("bg") read from SPUtils.
 */
public class MyInfoPresenter extends MyInfoContract.MyInfoPresenter {

    @Override
    public void getUserInfo() {
        BaseModule.createrRetrofit().requestUserInfo((String) SPUtil.get(Utils.getApp(), SPKey.SP_DEVICES_ID, ""))
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<UserInfoBean.DataBean>(this) {
                    @Override
                    public void onSuccess(UserInfoBean.DataBean data) {
                        getView().getUserInfoData(data);
                    }
                });
        // This request runs whether or not the profile request succeeds, because neither
        // subscription waits on the other.
        BaseModule.createrRetrofit().requestClientConf()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<KeFuBean.DataBean>(this) {
                    @Override
                    public void onSuccess(KeFuBean.DataBean data) {
                        // Each load overwrites the previous values under the same two keys, so
                        // readers see the new settings only after this reply has arrived.
                        SPUtils.getInstance().put("SQ", data.getKefu_url());
                        SPUtils.getInstance().put("bg", data.getInvite_bg());
                    }
                });
    }

    @Override
    public void getUserLogout() {
        // The logout answer goes to getUserILogoutState; this presenter clears nothing that is
        // stored.
        BaseModule.createrRetrofit().requestLogout((String) SPUtil.get(Utils.getApp(), SPKey.SP_DEVICES_ID, ""))
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<BaseBean.DataBean>(this) {
                    @Override
                    public void onSuccess(BaseBean.DataBean data) {
                        getView().getUserILogoutState(data);
                    }
                });
    }
}
