/*
 * Fetches the team's groups, then one page of members for a chosen group. Both go through
 * BaseModule's Retrofit service with the RxSchedulers transformer and a ProgressObserver bound to
 * this presenter. Results go straight to the view, and the page request also carries the device id
 * kept in SPUtil.
 */
package com.valmetec.module_my.presenter;

import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.TeamFenBean;
import com.valmetec.module_my.module.TeamGroupBean;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;

import java.util.List;

public class MyTeamFenPresenter extends MyInfoContract.MyTeamFenPresenter {

    @Override
    public void requestTeamGroup() {
        BaseModule.createrRetrofit().requestTeamGroup()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<TeamGroupBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<TeamGroupBean.DataBean> data) {
                        getView().getTeamGroupData(data);
                    }
                });
    }

    @Override
    public void requestTeamFenData(int groupId, int page, int limit) {
        // groupId, page and limit pass through unchanged. The last argument is the string stored
        // under SPKey.SP_DEVICES_ID, read with the view's getThis() as context, and "" is the
        // fallback given when nothing is stored.
        BaseModule.createrRetrofit().requestTeamFans(groupId, page, limit, (String) SPUtil.get(getView().getThis(), SPKey.SP_DEVICES_ID, ""))
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<TeamFenBean.DataBeanX>(this) {
                    @Override
                    public void onSuccess(TeamFenBean.DataBeanX data) {
                        getView().getTeamFenData(data);
                    }
                });
    }
}
