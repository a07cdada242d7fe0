/*
 * Drives the home screen with two independent requests: the banner list and the module list.
 * Neither waits for the other, so the view may receive them in either order. Each result goes to
 * its own refresh method.
 */
package com.valmetec.module_home.presenter;

import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.module_home.base.HomeModule;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.HomeBean;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;

import java.util.List;

public class HomePresenter extends IHomeContract.Presenter {

    @Override
    public void requestBanner() {
        // The "home" key selects the home page banners; UpdateBagPresenter asks the same endpoint
        // with "giftbag".
        CommonModule.createrRetrofit().getBannerData("home")
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BannerBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<BannerBean.DataBean> data) {
                        getView().refreshBannerData(data);
                    }
                });
    }

    @Override
    public void requestHomeData() {
        // Returns all modules at once with no paging, so refreshHomeData gets the full list each
        // time.
        HomeModule.createrRetrofit().getHomeModel()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<HomeBean.DataBeanX>>(this) {
                    @Override
                    public void onSuccess(List<HomeBean.DataBeanX> data) {
                        getView().refreshHomeData(data);
                    }
                });
    }
}
