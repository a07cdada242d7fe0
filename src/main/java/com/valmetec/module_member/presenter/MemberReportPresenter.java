/*
 * Drives the payment steps: it fetches the available pay types, places a pay order, confirms it
 * with an SMS id and unbinds a bank card. All four go to the shared CommonModule service, and each
 * reports through its own view callback from onSuccess. The presenter keeps no order id or card
 * between calls, so the caller must carry them from getPayOrderSuccess to requestPayConfirm.
 */
package com.valmetec.module_member.presenter;

import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.valmetec.module_member.contract.IMemberContract;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;

import java.util.List;

public class MemberReportPresenter extends IMemberContract.MemberReportPresenter {

    @Override
    public void requestPayTypeData() {
        CommonModule.createrRetrofit().getPayType()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderWayBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PayOrderWayBean.DataBean data) {
                        getView().getPayTypeData(data);
                    }
                });
    }

    @Override
    public void requestPayOrder(String orderId, double money, String payType, String productType, String cardId) {
        // money is sent as text made by Double.toString: 99.0 becomes "99.0" and 12.5 becomes
        // "12.5", while amounts of 10^7 or more come out in exponent form such as "1.0E7".
        CommonModule.createrRetrofit().goPayOrderRequest(orderId, "" + money, payType, productType, cardId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PayOrderBean.DataBean data) {
                        getView().getPayOrderSuccess(data);
                    }
                });
    }

    @Override
    public void requestPayConfirm(String orderId, String smsId) {
        // Takes the order id and the SMS id as given; no check links them to an earlier
        // requestPayOrder.
        CommonModule.createrRetrofit().goPayOrderConfirm(orderId, smsId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderStateBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PayOrderStateBean.DataBean data) {
                        getView().getPayBankConfirm(data);
                    }
                });
    }

    @Override
    public void requestBankDelete(String bankCardId) {
        // The result is a list of BaseBean.DataBean handed to getBankDelete as is, and the view
        // decides what the outcome means.
        CommonModule.createrRetrofit().goUnbindBank(bankCardId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BaseBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<BaseBean.DataBean> data) {
                        getView().getBankDelete(data);
                    }
                });
    }
}
