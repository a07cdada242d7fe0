/*
 * Serves the refund application screen: one call loads the refund types to choose from, and the
 * other sends the filled-in form. Both run through BaseModule's Retrofit service with the
 * RxSchedulers transformer and a ProgressObserver bound to this presenter. Only a successful
 * result reaches the view.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.RefundSubmitBean;
import com.valmetec.module_my.module.RefundTypeBean;

public class OrderRefundPresenter extends MyInfoContract.OrderRefundPresenter {

    @Override
    public void getRefundType() {
        BaseModule.createrRetrofit().requestRefundType()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<RefundTypeBean.DataBean>(this) {
                    @Override
                    public void onSuccess(RefundTypeBean.DataBean data) {
                        getView().refundTypeData(data);
                    }
                });
    }

    @Override
    public void getRefundSubmit(int orderId, int uid, String type, String reason, String refundPrice,
                                String content, String img1, String img2, String img3) {
        // All nine form values go to requestRefundSubmit in the order received. img1 to img3 are
        // three separate image fields, and the presenter checks none of the values before sending.
        BaseModule.createrRetrofit().requestRefundSubmit(orderId, uid, type, reason, refundPrice, content, img1, img2, img3)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<RefundSubmitBean.DataBean>(this) {
                    @Override
                    public void onSuccess(RefundSubmitBean.DataBean data) {
                        getView().refundSubmit(data);
                    }
                });
    }
}
