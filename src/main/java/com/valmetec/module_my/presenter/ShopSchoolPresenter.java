/*
 * Feeds the business school screen with a banner list from the common module under the
 * "business_school" key, the course types, and paged course lists per type. Banner and type
 * results go to the view as they arrive. List pages are tracked in schoolListRequests, so asking
 * for page 1 drops any page still pending. This keeps a late reply from an old tab or refresh out
 * of the new list.
 */
package com.valmetec.module_my.presenter;

import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.SchoolListBean;
import com.valmetec.module_my.module.SchoolTypeBean;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ShopSchoolPresenter extends MyInfoContract.ShopSchoolPresenter {

    /** List pages still on their way; a first page (a refresh or another tab) drops them. */
    private final CompositeDisposable schoolListRequests = new CompositeDisposable();

    @Override
    public void requestBanner() {
        CommonModule.createrRetrofit().getBannerData("business_school")
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BannerBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<BannerBean.DataBean> data) {
                        getView().refreshBannerData(data);
                    }
                });
    }

    @Override
    public void shopSchoolType() {
        BaseModule.createrRetrofit().requestSchoolType()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<SchoolTypeBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<SchoolTypeBean.DataBean> data) {
                        getView().refreshSchoolType(data);
                    }
                });
    }

    @Override
    public void shopSchoolList(int typeId, int page) {
        // Example: page 3 of type 5 is still loading when the user picks type 7. The call for type
        // 7 page 1 disposes the type 5 request, so its onSuccess never reaches refreshSchoolList.
        // Clearing happens before the new request subscribes, so the new one is not dropped with
        // it.
        if (page == 1) {
            schoolListRequests.clear();
        }
        BaseModule.createrRetrofit().requestSchoolList(typeId, page)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<SchoolListBean.DataBean>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered before super.onSubscribe, so a later page-1 call can drop
                        // this request from its very start.
                        schoolListRequests.add(d);
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(SchoolListBean.DataBean data) {
                        getView().refreshSchoolList(data);
                    }
                });
    }
}
