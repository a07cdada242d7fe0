/*
 * Implements the order-confirmation presenter. Each method issues one Retrofit request, using
 * ShopModule's service for freight and orders and CommonModule's for payment and WeChat pay info.
 * The request runs through RxSchedulers.observableIO2Main with the current view, and a
 * ProgressObserver bound to this presenter is subscribed to it. On success the payload is logged
 * and handed to one OrderConfirmView callback. No failure handling is added here, so errors get
 * whatever ProgressObserver does. getView() is called again when each response arrives rather than
 * captured at request time.
 */
package com.project.module_shop.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.project.module_shop.base.ShopModule;
import com.project.module_shop.bean.FreightBean;
import com.project.module_shop.bean.GoodsGiftBagOrderBean;
import com.project.module_shop.bean.GoodsOrderBean;
import com.project.module_shop.contract.ShopContract;
import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.valmetec.common.bean.WXPayInForBean;

import java.util.List;

public class OrderConfirmPresenter extends ShopContract.OrderConfirmPresenter {
    /**
     * Every success callback logs under this tag, so this presenter's responses appear in logs as
     * GoodDetailPresenter.
     */
    private static final String TAG = "GoodDetailPresenter";

    @Override
    public void requestFreightData(String orderIds, String regionId) {
        ShopModule.createrRetrofit().getGoodFreight(orderIds,regionId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<FreightBean.DataBean>(this){
                    @Override
                    public void onSuccess(FreightBean.DataBean data) {
                        Logger.e(TAG,data);
                        getView().getFreightData(data);
                    }
                });
    }

    @Override
    public void requestProduceOrder(String productId, int addressId, int userId) {
        ShopModule.createrRetrofit().getGoodsOrder(productId,addressId,userId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<GoodsOrderBean.DataBean>(this){
                    @Override
                    public void onSuccess(GoodsOrderBean.DataBean data) {
                        Logger.e(TAG,data);
                        getView().getGoodsOrderData(data);
                    }
                });
    }

    @Override
    public void requestGiftBagOrder(int giftBagId, int addressId, int specId) {
        // specId is sent third, after addressId, in getGiftBagOrder's parameter order. All three
        // are ints, so swapping two ids would still compile.
        ShopModule.createrRetrofit().getGiftBagOrder(giftBagId,addressId,specId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<GoodsGiftBagOrderBean.DataBean>(this){
                    @Override
                    public void onSuccess(GoodsGiftBagOrderBean.DataBean data) {
                        Logger.e(TAG,data);
                        getView().getGoodsGiftBagOrderData(data);
                    }
                });
    }

    @Override
    public void requestPayTypeData() {
        CommonModule.createrRetrofit().getPayType()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderWayBean.DataBean>(this){
                    @Override
                    public void onSuccess(PayOrderWayBean.DataBean data) {
                        Logger.e(TAG,data);
                        getView().getPayTypeData(data);
                    }
                });
    }

    @Override
    public void requestPayOrder(String orderId, double money, String payType, String productType, String cardId) {
        // Concatenation renders the double with Double.toString. For example, 12.5 is sent as
        // "12.5", 10 as "10.0", and amounts of 10,000,000 or more in exponent form such as
        // "1.0E7".
        CommonModule.createrRetrofit().goPayOrderRequest(orderId,""+money,payType,productType,cardId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderBean.DataBean>(this){
                    @Override
                    public void onSuccess(PayOrderBean.DataBean data) {
                        Logger.e(TAG,data);
                        getView().getPayOrderSuccess(data);
                    }
                });
    }

    @Override
    public void requestPayConfirm(String orderId, String smsId) {
        CommonModule.createrRetrofit().goPayOrderConfirm(orderId,smsId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderStateBean.DataBean>(this){
                    @Override
                    public void onSuccess(PayOrderStateBean.DataBean data) {
                        Logger.e(TAG,data);
                        // A confirmation by SMS id is reported to the view through
                        // getPayBankConfirm.
                        getView().getPayBankConfirm(data);
                    }
                });
    }

    @Override
    public void requestPayOrderState(String orderId) {
        CommonModule.createrRetrofit().goPayOrderPayState(orderId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderStateBean.DataBean>(this){
                    @Override
                    public void onSuccess(PayOrderStateBean.DataBean data) {
                        Logger.e(TAG,data);
                        // The state lookup is routed to getPayWechatConfirm, not
                        // getPayBankConfirm, although both receive the same PayOrderStateBean
                        // type.
                        getView().getPayWechatConfirm(data);
                    }
                });
    }

    @Override
    public void requestBankDelete(String bankCardId) {
        CommonModule.createrRetrofit().goUnbindBank(bankCardId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BaseBean.DataBean>>(this){
                    @Override
                    public void onSuccess(List<BaseBean.DataBean> data) {
                        Logger.e(TAG,data);
                        getView().getBankDelete(data);
                    }
                });
    }

    /**
     * This method is not part of ShopContract.OrderConfirmPresenter, so it can only be called
     * through a reference of this concrete type. Unlike the other methods, it logs nothing before
     * forwarding to getWXPayInFor.
     */
    public void WXPayInFor() {
        CommonModule.createrRetrofit().requestPayInFor()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<WXPayInForBean.DataBean>(this){
                    @Override
                    public void onSuccess(WXPayInForBean.DataBean data) {
                        getView().getWXPayInFor(data);
                    }
                });
    }

}
