/*
 * Backs the add screen with two calls: one loads the member types and one submits the form map.
 * Each builds the service call, composes it through RxSchedulers.observableIO2Main with the view,
 * and subscribes a ProgressObserver bound to this presenter. That observer's onSuccess passes the
 * data to a single view callback.
 */
package com.valmetec.module_member.presenter;

import com.google.gson.Gson;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.module_member.base.MemberModule;
import com.valmetec.module_member.contract.IMemberContract;
import com.valmetec.module_member.module.MemberTypeBean;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MemberAddPresenter extends IMemberContract.MemberAddPresenter {

    @Override
    public void requestMemberType() {
        // Same request as MemberPresenter.requestMemberType; the list reaches memberTypeData
        // unchanged, in server order.
        MemberModule.createrRetrofit().requestMemberType()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<MemberTypeBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<MemberTypeBean.DataBean> data) {
                        getView().memberTypeData(data);
                    }
                });
    }

    /** The map holds a list (the covers), so it is sent as a JSON body. */
    @Override
    public void requestMemberSubmit(Map<String, Object> map) {
        // Gson writes each map entry as a key of one JSON object, for example a String value as a
        // JSON string and a List as a JSON array; the media type declares UTF-8 to match.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), new Gson().toJson(map));
        MemberModule.createrRetrofit().requestMemberSubmit(body)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BaseBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<BaseBean.DataBean> data) {
                        getView().memberSubmitState(data);
                    }
                });
    }
}
