/*
 * Drives the order list: it loads order pages and runs the cancel, accept and delete actions,
 * passing each answer to a view callback. Only the list requests share state. Each list request's
 * Disposable is kept in orderRequests, and a request for page 1 disposes all of them before it
 * starts, so a reply from an older page can't reach the view after a refresh. The action requests
 * are not tracked there.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.GoodsOrderCancelBean;
import com.valmetec.module_my.module.MyOrderBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class MyGoodsOrderPresenter extends MyInfoContract.MyGoodsOrderPresenter {
    // The list requests still in flight; a request for page 1 starts over and drops them.
    private final CompositeDisposable orderRequests = new CompositeDisposable();

    @Override
    public void getMyOrderData(int uid, String orderStatus, int page, int pagesize) {
        // For example, suppose page 2 is still loading when the user refreshes. The page 1 call
        // clears the set, so page 2's onSuccess never runs. The new page 1 request adds its own
        // Disposable only afterwards, so this step does not dispose it.
        if (page == 1) {
            orderRequests.clear();
        }
        // The list mixes goods, gift-bag and work orders, so no order type is sent.
        BaseModule.createrRetrofit().requestGoodsOrder(uid, orderStatus, page, pagesize, "")
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MyOrderBean.DataBean>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // super.onSubscribe runs first so ProgressObserver still gets the
                        // Disposable; it is then added here so a later page 1 call can dispose it.
                        orderRequests.add(d);
                    }

                    @Override
                    public void onSuccess(MyOrderBean.DataBean data) {
                        getView().getMyOrderData(data);
                    }
                });
    }

    @Override
    public void getMyOrderCancelGiftBag(String orderSn) {
        // Gift-bag orders are cancelled by order sn and the others by int order id, yet both
        // answers go to getGoodsOrderCancelData, so the view gets the same callback for either
        // kind.
        BaseModule.createrRetrofit().requestGiftBagOrderCancel(orderSn)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<GoodsOrderCancelBean.DataBean>(this) {
                    @Override
                    public void onSuccess(GoodsOrderCancelBean.DataBean data) {
                        getView().getGoodsOrderCancelData(data);
                    }
                });
    }

    @Override
    public void getMyOrderCancel(int orderId, int uid) {
        BaseModule.createrRetrofit().requestGoodsOrderCancel(orderId, uid)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<GoodsOrderCancelBean.DataBean>(this) {
                    @Override
                    public void onSuccess(GoodsOrderCancelBean.DataBean data) {
                        getView().getGoodsOrderCancelData(data);
                    }
                });
    }

    @Override
    public void getMyOrderAccept(int orderId, int uid) {
        // Accept reuses GoodsOrderCancelBean as its response type but reports to its own callback,
        // getGoodsOrderAcceptData.
        BaseModule.createrRetrofit().requestGoodsOrderAccept(orderId, uid)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<GoodsOrderCancelBean.DataBean>(this) {
                    @Override
                    public void onSuccess(GoodsOrderCancelBean.DataBean data) {
                        getView().getGoodsOrderAcceptData(data);
                    }
                });
    }

    @Override
    public void getMyOrderDelete(int orderId, int uid, final int position) {
        BaseModule.createrRetrofit().requestGoodsOrderDelete(orderId, uid)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<BaseBean.DataBean>(this) {
                    @Override
                    public void onSuccess(BaseBean.DataBean data) {
                        // position is captured from the call and handed back with the answer, so
                        // the view knows which row the delete was for.
                        getView().getGoodsOrderDeleteData(data, position);
                    }
                });
    }
}
