/*
 * Loads one goods item's detail by goods id and gives the response bean to the view's
 * refreshGoodsDetail, through the observableIO2Main composer, with errors left to
 * ProgressObserver.
 */
package com.project.module_shop.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.project.module_shop.base.ShopModule;
import com.project.module_shop.bean.GoodDetailBean;
import com.project.module_shop.contract.ShopContract;

public class GoodDetailPresenter extends ShopContract.GoodDetailPresenter {

    @Override
    public void requestGoodDetail(int goodsId) {
        // Each call builds the service through ShopModule, and the presenter keeps nothing between
        // requests.
        ShopModule.createrRetrofit().getGoodDetail(goodsId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<GoodDetailBean.DataBean>(this) {
                    @Override
                    public void onSuccess(GoodDetailBean.DataBean data) {
                        getView().refreshGoodsDetail(data);
                    }
                });
    }
}
