/*
 * Serves the certificate order detail screen with two calls: load the order detail and confirm
 * receipt. Each builds the request from ShopModule's service, applies
 * RxSchedulers.observableIO2Main with the view, and on success passes the data bean to the
 * matching view callback.
 */
package com.project.module_shop.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.project.module_shop.base.ShopModule;
import com.project.module_shop.contract.ShopContract;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.GoodsOrderDetailBean;

public class CertOrderDetailPresenter extends ShopContract.CertOrderDetailPresenter {

    /** The contract names the second parameter productType; the screen passes the user id. */
    @Override
    public void workOrderDetail(int orderId, int userId) {
        ShopModule.createrRetrofit().getCertOrderDetail(orderId, userId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<GoodsOrderDetailBean.DataBean>(this) {
                    @Override
                    public void onSuccess(GoodsOrderDetailBean.DataBean data) {
                        getView().refreshCertOrderDetail(data);
                    }
                });
    }

    /** Confirms receipt: the screen passes the order id and the user id. */
    @Override
    public void requestGoodsOrderAccept(int orderId, int userId) {
        // This is the cert variant of the accept request; its response bean goes to
        // refreshCertOrderAccept unchanged.
        ShopModule.createrRetrofit().requestGoodsOrderAcceptCert(orderId, userId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<BaseBean.DataBean>(this) {
                    @Override
                    public void onSuccess(BaseBean.DataBean data) {
                        getView().refreshCertOrderAccept(data);
                    }
                });
    }
}
