/*
 * Runs four independent loads: banner images, a place for a coordinate pair, the member types and
 * a page of the member list. Banners come from the shared CommonModule service, and the other
 * three from MemberModule's service. The presenter holds no state of its own. Each result goes
 * from onSuccess to one view callback, and only the success path is handled in this class.
 */
package com.valmetec.module_member.presenter;

import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.common.bean.MemberListBean;
import com.valmetec.module_member.base.MemberModule;
import com.valmetec.module_member.contract.IMemberContract;
import com.valmetec.module_member.module.LocationBean;
import com.valmetec.module_member.module.MemberTypeBean;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;

import java.util.List;

public class MemberPresenter extends IMemberContract.Presenter {

    @Override
    public void requestBanner() {
        // The fixed argument "conference" is the only input, so every call asks for the same
        // banner set.
        CommonModule.createrRetrofit().getBannerData("conference")
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BannerBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<BannerBean.DataBean> data) {
                        getView().refreshBannerData(data);
                    }
                });
    }

    @Override
    public void requestLocation(double latitude, double longitude) {
        // Latitude goes first, then longitude; both are plain doubles, so swapping them compiles
        // but asks for the wrong place.
        MemberModule.createrRetrofit().requestLocation(latitude, longitude)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<LocationBean.DataBean>(this) {
                    @Override
                    public void onSuccess(LocationBean.DataBean data) {
                        getView().getLocation(data);
                    }
                });
    }

    @Override
    public void requestMemberType() {
        // Identical to MemberAddPresenter.requestMemberType, so a change to the type request may
        // need making in both.
        MemberModule.createrRetrofit().requestMemberType()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<MemberTypeBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<MemberTypeBean.DataBean> data) {
                        getView().memberTypeData(data);
                    }
                });
    }

    @Override
    public void requestMemberPuList(String sort, String order, int page, int limit, String filter, String op,
                                    int rangeTimeState, String startTime, String endTime) {
        // All nine arguments pass through unchanged and in the same order. Six of them are
        // Strings, so a swapped pair still compiles, and empty startTime or endTime values are
        // forwarded as given.
        MemberModule.createrRetrofit().requestMemberList(sort, order, page, limit, filter, op, rangeTimeState, startTime, endTime)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MemberListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MemberListBean.DataBean data) {
                        getView().memberList(data);
                    }
                });
    }
}
