/*
 * Backs the refund detail screen with four independent requests: load the refund, change its
 * state, send the return shipment's courier and number, and list delivery companies. Each goes
 * through BaseModule's Retrofit service, the RxSchedulers transformer built from the view and a
 * ProgressObserver bound to this presenter. Each calls one view method on success. No state is
 * kept between calls, so the screen alone decides their order.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.common.bean.DeliveryCompanyBean;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.RefundDetailBean;
import com.valmetec.module_my.module.RefundSubmitBean;

import java.util.List;

public class RefundDetailPresenter extends MyInfoContract.RefundDetailPresenter {

    @Override
    public void getRefundDetail(int orderId, int uid) {
        BaseModule.createrRetrofit().requestRefundDetail(orderId, uid)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<RefundDetailBean.DataBean>(this) {
                    @Override
                    public void onSuccess(RefundDetailBean.DataBean data) {
                        getView().refundDetailData(data);
                    }
                });
    }

    @Override
    public void getRefundApplyCancel(int orderId, int uid, String status) {
        // status is sent exactly as given. Cancel and express share RefundSubmitBean.DataBean as
        // their result type with the submit call, but each reports to its own view method, so the
        // screen can tell the replies apart.
        BaseModule.createrRetrofit().requestRefundCancel(orderId, uid, status)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<RefundSubmitBean.DataBean>(this) {
                    @Override
                    public void onSuccess(RefundSubmitBean.DataBean data) {
                        getView().refundCancelState(data);
                    }
                });
    }

    @Override
    public void getRefundExpressInfo(int orderId, int uid, String expressName, String expressNo) {
        // expressName and expressNo go to the server as passed in. Nothing here checks them
        // against the delivery company list.
        BaseModule.createrRetrofit().requestRefundExpress(orderId, uid, expressName, expressNo)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<RefundSubmitBean.DataBean>(this) {
                    @Override
                    public void onSuccess(RefundSubmitBean.DataBean data) {
                        getView().refundExpress(data);
                    }
                });
    }

    @Override
    public void getDeliveryCompany() {
        BaseModule.createrRetrofit().requestDeliveryCompany()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<DeliveryCompanyBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<DeliveryCompanyBean.DataBean> data) {
                        getView().DeliveryCompanyData(data);
                    }
                });
    }
}
