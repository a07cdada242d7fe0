/*
 * Serves the gift bag screen with two independent requests. One fetches the banners under the
 * "giftbag" key. The other fetches a page of gift bags with caller-chosen sort, order, page and
 * limit. Each result goes to its own view callback.
 */
package com.valmetec.module_home.presenter;

import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.module_home.base.HomeModule;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.UpdateBagBean;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;

import java.util.List;

public class UpdateBagPresenter extends IHomeContract.UpdateBagPresenter {

    @Override
    public void requestBanner() {
        // Same banner endpoint as the home screen, but with the "giftbag" key.
        CommonModule.createrRetrofit().getBannerData("giftbag")
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BannerBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<BannerBean.DataBean> data) {
                        getView().refreshBannerData(data);
                    }
                });
    }

    @Override
    public void getUpdateBagData(String sort, String order, int page, int limit) {
        // Every paging and sorting argument is forwarded unchanged, so the caller alone decides
        // page size and order.
        HomeModule.createrRetrofit().getUpdateBagList(sort, order, page, limit)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<UpdateBagBean.DataBean>(this) {
                    @Override
                    public void onSuccess(UpdateBagBean.DataBean data) {
                        getView().getUpdateBagList(data);
                    }
                });
    }
}
