/*
 * Feeds the shop home screen with four independent requests: two banner lists from the common
 * module, and goods categories and paged goods lists from the shop service. Each composes
 * observableIO2Main with the view and hands the success data to one view callback, leaving errors
 * to ProgressObserver. No state is kept here, so the calls can run in any order.
 */
package com.project.module_shop.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.project.module_shop.base.ShopModule;
import com.project.module_shop.bean.GoodTypeBean;
import com.project.module_shop.bean.ShopMainBean;
import com.project.module_shop.contract.ShopContract;
import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.BannerBean;

import java.util.List;

public class ShopPresenter extends ShopContract.Presenter {

    @Override
    public void requestBanner() {
        // The two banner calls differ only in the position key, "shop" here and "shop_ad" in
        // requestBigBanner, and in the callback.
        CommonModule.createrRetrofit().getBannerData("shop")
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BannerBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<BannerBean.DataBean> data) {
                        getView().refreshBannerData(data);
                    }
                });
    }

    @Override
    public void requestGoodType() {
        // The category request takes no arguments and its result arrives whole, not paged.
        ShopModule.createrRetrofit().getGoodType()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<GoodTypeBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<GoodTypeBean.DataBean> data) {
                        getView().goodTypeData(data);
                    }
                });
    }

    @Override
    public void requestBigBanner() {
        CommonModule.createrRetrofit().getBannerData("shop_ad")
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BannerBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<BannerBean.DataBean> data) {
                        getView().refreshBigBannerData(data);
                    }
                });
    }

    /**
     * Page 1 replaces the list, later pages are appended.
     */
    @Override
    public void requestGoodList(int typeId, final int page, int pageSize) {
        // page is final so the anonymous observer can read it when the response arrives.
        ShopModule.createrRetrofit().getGoodList(typeId, page, pageSize)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<ShopMainBean.DataBean>(this) {
                    @Override
                    public void onSuccess(ShopMainBean.DataBean data) {
                        // Only 1 means replace: page 2 goes to refreshGoodsListMore, and so would
                        // 0 or any other value.
                        if (page == 1) {
                            getView().refreshGoodsList(data);
                        } else {
                            getView().refreshGoodsListMore(data);
                        }
                    }
                });
    }
}
