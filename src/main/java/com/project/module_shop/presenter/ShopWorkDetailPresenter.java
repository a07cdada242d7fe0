/*
 * Loads the certificate goods without arguments and hands the GoodDetailBean data to
 * refreshGoodsDetail, the same callback name GoodDetailPresenter uses. Errors are left to
 * ProgressObserver.
 */
package com.project.module_shop.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.project.module_shop.base.ShopModule;
import com.project.module_shop.bean.GoodDetailBean;
import com.project.module_shop.contract.ShopContract;

public class ShopWorkDetailPresenter extends ShopContract.shopWorkDetailPresenter {

    @Override
    public void getCertData() {
        // Unlike getGoodDetail, this request carries no goods id.
        ShopModule.createrRetrofit().getGoodsCert()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<GoodDetailBean.DataBean>(this) {
                    @Override
                    public void onSuccess(GoodDetailBean.DataBean data) {
                        getView().refreshGoodsDetail(data);
                    }
                });
    }
}
