/*
 * Drives the ticket purchase and payment screens. Each method sends one request and hands the
 * decoded data to one matching view callback. Ticket orders go through
 * ShopModule.createrRetrofit(), and payment requests go through CommonModule.createrRetrofit().
 * Every request is passed through RxSchedulers.observableIO2Main with the current view and
 * subscribed with a ProgressObserver bound to this presenter, which overrides only onSuccess. The
 * presenter keeps no state of its own, so the caller supplies the order ids, amounts and sms ids
 * each call needs, and calls may overlap without affecting each other.
 */
package com.project.module_shop.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.project.module_shop.base.ShopModule;
import com.project.module_shop.bean.TicketBuyBean;
import com.project.module_shop.contract.ShopContract;
import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;

import java.util.List;

public class TicketBuyPresenter extends ShopContract.TicketBuyPresenter {

    @Override
    public void TicketBuy(int giftbagRollId, int count) {
        // Buys count tickets of the given roll; the resulting order data goes to
        // refreshTicketBuyOrder.
        ShopModule.createrRetrofit().getTicketBuy(giftbagRollId, count)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<TicketBuyBean.DataBean>(this) {
                    @Override
                    public void onSuccess(TicketBuyBean.DataBean data) {
                        getView().refreshTicketBuyOrder(data);
                    }
                });
    }

    @Override
    public void requestPayTypeData() {
        // Takes no arguments; the available payment types go to getPayTypeData.
        CommonModule.createrRetrofit().getPayType()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderWayBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PayOrderWayBean.DataBean data) {
                        getView().getPayTypeData(data);
                    }
                });
    }

    /** The fourth argument carries the product type, the fifth the bank card id. */
    @Override
    public void requestPayOrder(String orderId, double money, String payType, String productType, String cardId) {
        // The amount is sent as Java's text form of the double, so 25.5 becomes "25.5", 30 becomes
        // "30.0" and 12000000 becomes "1.2E7".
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
        // Confirms a pending payment with the sms id; the resulting state goes to
        // getPayBankConfirm.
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
    public void requestPayOrderState(String orderId) {
        // This returns the same result type as requestPayConfirm but uses a different callback,
        // getPayWechatConfirm, so the view can tell which request the state answers.
        CommonModule.createrRetrofit().goPayOrderPayState(orderId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderStateBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PayOrderStateBean.DataBean data) {
                        getView().getPayWechatConfirm(data);
                    }
                });
    }

    @Override
    public void requestBankDelete(String bankCardId) {
        // Unbinds one bank card; the server's list reply goes to getBankDelete unchanged.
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
