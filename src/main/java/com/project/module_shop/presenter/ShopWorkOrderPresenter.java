/*
 * Backs the certificate order and payment screen. Shop-service calls cover freight, the order
 * detail, certificate types and order submission; common-module calls cover pay types, paying an
 * order, confirming a bank payment by SMS id, polling pay state and unbinding a bank card. Every
 * method composes observableIO2Main with the view, overrides only onSuccess of a ProgressObserver
 * and hands the bean to one view callback, so errors reach the view only through ProgressObserver.
 * The class keeps no state; any ordering, such as submitting before paying, is up to the screen.
 */
package com.project.module_shop.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.project.module_shop.base.ShopModule;
import com.project.module_shop.bean.CertficateTypeBean;
import com.project.module_shop.bean.FreightBean;
import com.project.module_shop.bean.GoodsOrderBean;
import com.project.module_shop.contract.ShopContract;
import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.GoodsOrderDetailBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;

import java.util.HashMap;
import java.util.List;

public class ShopWorkOrderPresenter extends ShopContract.shopWorkOrderPresenter {

    @Override
    public void requestFreightData(String orderIds, String regionId) {
        // orderIds and regionId go to the service as the given Strings; nothing here checks or
        // formats them.
        ShopModule.createrRetrofit().getGoodFreight(orderIds, regionId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<FreightBean.DataBean>(this) {
                    @Override
                    public void onSuccess(FreightBean.DataBean data) {
                        // The freight bean goes to getFreightData unchanged; its fee is a double.
                        getView().getFreightData(data);
                    }
                });
    }

    /** The screen passes the order id and the user id. */
    @Override
    public void workOrderDetail(int orderId, int userId) {
        // Same request and callback as CertOrderDetailPresenter.workOrderDetail.
        ShopModule.createrRetrofit().getCertOrderDetail(orderId, userId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<GoodsOrderDetailBean.DataBean>(this) {
                    @Override
                    public void onSuccess(GoodsOrderDetailBean.DataBean data) {
                        getView().refreshCertOrderDetail(data);
                    }
                });
    }

    @Override
    public void getCertificateType() {
        // Certificate types arrive as one whole list with no paging.
        ShopModule.createrRetrofit().certificateType()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<CertficateTypeBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<CertficateTypeBean.DataBean> data) {
                        getView().certificateTypeData(data);
                    }
                });
    }

    /** The screen passes the address id, the user id and the applier's fields. */
    @Override
    public void certOrderSubmit(int addressId, int userId, HashMap<String, String> params) {
        // Each field is looked up by key, so a missing key passes null to the service, and a null
        // map throws NullPointerException before any request is made.
        ShopModule.createrRetrofit().getGoodCertOrder(addressId, userId, params.get("goods_spec_id"), params.get("applier"),
                params.get("sex"), params.get("id_type"), params.get("id_num"), params.get("id_img"))
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<GoodsOrderBean.DataBean>(this) {
                    @Override
                    public void onSuccess(GoodsOrderBean.DataBean data) {
                        getView().getGoodsOrderData(data);
                    }
                });
    }

    @Override
    public void requestPayTypeData() {
        // Pay types need no argument; the bean goes to getPayTypeData.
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
        // money becomes text by Double.toString rules: 12.5 gives "12.5", 100 gives "100.0" and
        // ten million gives "1.0E7".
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
        // The SMS id is sent together with the order id, and the resulting state goes to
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
        // Polls by order id only and reports through getPayWechatConfirm, although the result type
        // matches requestPayConfirm's.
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
        // The unbind response is a list of BaseBean data, passed to getBankDelete as is.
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
