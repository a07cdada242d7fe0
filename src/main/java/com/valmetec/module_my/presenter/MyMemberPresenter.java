/*
 * Loads the user's conference registrations and cancels one, passing each answer to the view. Both
 * calls take the token from the caller rather than reading it from storage.
 */
package com.valmetec.module_my.presenter;

import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.MyMemberBean;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;

import java.util.List;

public class MyMemberPresenter extends MyInfoContract.MyMemberPresenter {

    @Override
    public void requestMyMember(String token, String sort, String order, int page, int pagesize, int status, int line) {
        // status and line are ints, sent after the sort and paging values in the same order they
        // were received.
        BaseModule.createrRetrofit().requestMyConference(token, sort, order, page, pagesize, status, line)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MyMemberBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MyMemberBean.DataBean data) {
                        getView().getMyMemberList(data);
                    }
                });
    }

    @Override
    public void requestMyMemberCancel(String token, int id) {
        BaseModule.createrRetrofit().requestMyConferenceCancel(token, id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BaseBean>>(this) {
                    @Override
                    public void onSuccess(List<BaseBean> data) {
                        getView().getMyMemberCancel(data);
                    }
                });
    }
}
