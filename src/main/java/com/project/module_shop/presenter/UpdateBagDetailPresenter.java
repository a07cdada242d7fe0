/*
 * Loads the detail of one gift bag through ShopModule.createrRetrofit() and hands it to the view's
 * refreshGiftBagDetail; it keeps no state.
 */
package com.project.module_shop.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.project.module_shop.base.ShopModule;
import com.project.module_shop.bean.GoodsGiftBagBean;
import com.project.module_shop.contract.ShopContract;

public class UpdateBagDetailPresenter extends ShopContract.updateBagDetailPresenter {

    @Override
    public void requestGiftBagDetail(int giftBagId) {
        // Sends the id unchanged and overrides only onSuccess, so other outcomes follow
        // ProgressObserver's own handling.
        ShopModule.createrRetrofit().getGiftBagDetail(giftBagId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<GoodsGiftBagBean.DataBean>(this) {
                    @Override
                    public void onSuccess(GoodsGiftBagBean.DataBean data) {
                        getView().refreshGiftBagDetail(data);
                    }
                });
    }
}
