/*
 * Declares the MVP contracts for the shop module. Each screen gets an abstract presenter, bound
 * through BasePresenter's type parameter to the view interface it drives, plus a view interface of
 * callbacks. A presenter method starts a request, and its implementation hands the result to the
 * matching view callback, as OrderConfirmPresenter does. Several views expose getThis returning a
 * concrete activity, so only that activity can implement them. The payment methods recur with
 * identical signatures across the order-confirmation, work-order and ticket-buy contracts.
 */
package com.project.module_shop.contract;

import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.project.module_shop.bean.CertficateTypeBean;
import com.project.module_shop.bean.FreightBean;
import com.project.module_shop.bean.GoodDetailBean;
import com.project.module_shop.bean.GoodTypeBean;
import com.project.module_shop.bean.GoodsGiftBagBean;
import com.project.module_shop.bean.GoodsGiftBagOrderBean;
import com.project.module_shop.bean.GoodsOrderBean;
import com.project.module_shop.bean.ShopMainBean;
import com.project.module_shop.bean.TicketBuyBean;
import com.project.module_shop.bean.TicketListBean;
import com.project.module_shop.view.activity.ShopWorkDetailActivity;
import com.project.module_shop.view.activity.ShopWorkOrderActivity;
import com.project.module_shop.view.activity.ShopWorkOrderWinActivity;
import com.project.module_shop.view.activity.TicketApplyActivity;
import com.project.module_shop.view.activity.TicketBindPhoneActivity;
import com.project.module_shop.view.activity.TicketBuyActivity;
import com.project.module_shop.view.activity.TicketMainActivity;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.GoodsOrderDetailBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.valmetec.common.bean.WXPayInForBean;

import java.util.HashMap;
import java.util.List;

public interface ShopContract {
    /**
     * The type argument makes getView() in implementations return View, so a subclass can call
     * these callbacks directly without casting.
     */
    abstract class Presenter extends BasePresenter<View>{
        //banner
        public abstract void requestBanner();
        //type
        public abstract void requestGoodType();
        //大图
        public abstract void requestBigBanner();
        //goods list
        public abstract void requestGoodList(int typeId, int page, int pageSize);
    }

    interface View extends IBaseView{
        //banner
        void refreshBannerData(List<BannerBean.DataBean> data);
        void goodTypeData(List<GoodTypeBean.DataBean> data);
        void refreshBigBannerData(List<BannerBean.DataBean> data);
        /**
         * Both callbacks take the same ShopMainBean payload while requestGoodList receives a page
         * number. Which one is called for a given page is decided by the presenter implementation,
         * so a view must handle both.
         */
        void refreshGoodsList(ShopMainBean.DataBean data);
        void refreshGoodsListMore(ShopMainBean.DataBean data);
    }

    abstract class GoodDetailPresenter extends BasePresenter<GoodDetailView>{
        //goods detail
        public abstract void requestGoodDetail(int goodsId);
    }

    interface GoodDetailView extends IBaseView{
        void refreshGoodsDetail(GoodDetailBean.DataBean data);
    }

    abstract class updateBagDetailPresenter extends BasePresenter<UpdateBagDetailView>{
        //gift bag detail
        public abstract void requestGiftBagDetail(int giftBagId);
    }

    interface UpdateBagDetailView extends IBaseView{
        void refreshGiftBagDetail(GoodsGiftBagBean.DataBean data);
    }

    abstract class shopWorkDetailPresenter extends BasePresenter<ShopWorkView>{
        /**
         * Takes no parameters. ShopWorkView's only data callback is refreshGoodsDetail, which
         * carries a GoodDetailBean payload.
         */
        public abstract void getCertData();
    }

    interface ShopWorkView extends IBaseView{
        /**
         * Returning the concrete activity lets a presenter reach activity members, such as its
         * Context, beyond this interface. It also means only ShopWorkDetailActivity can implement
         * ShopWorkView.
         */
        ShopWorkDetailActivity getThis();
        void refreshGoodsDetail(GoodDetailBean.DataBean data);
    }

    /**
     * 订单确认
     */
    abstract class OrderConfirmPresenter extends BasePresenter<OrderConfirmView> {
        //freight
        public abstract void requestFreightData(String orderIds, String regionId);

        //order
        public abstract void requestProduceOrder(String productId,int addressId,int userId);

        //order
        public abstract void requestGiftBagOrder(int giftBagId,int addressId,int specId);

        //payway data
        public abstract void requestPayTypeData();
        /**
         * money is a double here. The shown implementation turns it into text with ""+money before
         * sending, so callers pass the raw amount rather than formatted text.
         */
        public abstract void requestPayOrder(String orderId, double money, String payType, String productType, String cardId);
        /**
         * In OrderConfirmPresenter the result of this call goes to getPayBankConfirm, while
         * requestPayOrderState's result goes to getPayWechatConfirm. Both carry a
         * PayOrderStateBean.
         */
        public abstract void requestPayConfirm(String orderId, String smsId);
        public abstract void requestPayOrderState(String orderId);
        //unbind bank
        public abstract void requestBankDelete(String bankCardId);
    }

    interface OrderConfirmView extends IBaseView{
        /**
         * Each callback here pairs with one request method of OrderConfirmPresenter: freight,
         * product order, gift-bag order, pay types, pay order, the two pay-state results and bank
         * unbinding.
         */
        void getFreightData(FreightBean.DataBean data);

        void getGoodsOrderData(GoodsOrderBean.DataBean data);

        void getGoodsGiftBagOrderData(GoodsGiftBagOrderBean.DataBean data);

        void getPayTypeData(PayOrderWayBean.DataBean data);

        void getPayOrderSuccess(PayOrderBean.DataBean data);

        void getPayWechatConfirm(PayOrderStateBean.DataBean data);

        void getPayBankConfirm(PayOrderStateBean.DataBean data);

        /**
         * Bank unbinding delivers a list of BaseBean.DataBean rather than a single item.
         */
        void getBankDelete(List<BaseBean.DataBean> list);

        /**
         * No abstract method of this contract produces this callback. It is fed by the extra
         * public WXPayInFor method of the concrete OrderConfirmPresenter, so a caller needs that
         * class type to trigger it.
         */
        void getWXPayInFor(WXPayInForBean.DataBean data);
    }

    /**
     * Adds nothing to BasePresenter. Its view's only callback, refreshGoodShare, carries no
     * payload.
     */
    abstract class GoodSharePresenter extends BasePresenter<GoodShareView>{
    }

    interface GoodShareView extends IBaseView{
        void refreshGoodShare();
    }
    /**
     * 认证订单
     */
    //订单详情
    abstract class CertOrderDetailPresenter extends BasePresenter<CertOrderDetailView>{
        //订单详情
        public abstract void workOrderDetail(int orderId, int userId);
        //配货
        public abstract void requestGoodsOrderAccept(int orderId, int userId);
    }

    /**
     * Order detail and "配货" (goods allocation): requestGoodsOrderAccept sends the order id and
     * the user id, and the result comes back through refreshCertOrderAccept.
     */
    interface CertOrderDetailView extends IBaseView{
        /**
         * Answers workOrderDetail with a GoodsOrderDetailBean payload, using the same callback
         * name and type as ShopWorkOrderView.
         */
        void refreshCertOrderDetail(GoodsOrderDetailBean.DataBean data);
        ShopWorkOrderWinActivity getThis();
        void refreshCertOrderAccept(BaseBean.DataBean data);
    }
    /**
     * 工牌订单
     */
    //订单
    abstract class shopWorkOrderPresenter extends BasePresenter<ShopWorkOrderView>{
        //freight
        public abstract void requestFreightData(String orderIds, String regionId);
        //订单详情
        public abstract void workOrderDetail(int orderId, int userId);
        //获取证件类型
        public abstract void getCertificateType();
        //提交订单
        public abstract void certOrderSubmit(int addressId, int userId, HashMap<String, String> params);
        //payway data
        public abstract void requestPayTypeData();
        /**
         * These are the same payment signatures as in OrderConfirmPresenter, so an implementation
         * can follow the request-to-callback routing shown there.
         */
        public abstract void requestPayOrder(String orderId, double money, String payType, String productType, String cardId);
        public abstract void requestPayConfirm(String orderId, String smsId);
        public abstract void requestPayOrderState(String orderId);
        //unbind bank
        public abstract void requestBankDelete(String bankCardId);
    }

    /**
     * Combines the work-order steps (detail, certificate types, submission) with the payment
     * callbacks of OrderConfirmView. It omits the gift-bag order and WeChat pay info callbacks.
     */
    interface ShopWorkOrderView extends IBaseView{
        ShopWorkOrderActivity getThis();
        void refreshCertOrderDetail(GoodsOrderDetailBean.DataBean data);
        /**
         * Answers getCertificateType with a list of CertficateTypeBean entries.
         */
        void certificateTypeData(List<CertficateTypeBean.DataBean> data);

        void getGoodsOrderData(GoodsOrderBean.DataBean data);
        void getPayOrderSuccess(PayOrderBean.DataBean data);
        void getPayTypeData(PayOrderWayBean.DataBean data);
        void getFreightData(FreightBean.DataBean data);
        void getPayWechatConfirm(PayOrderStateBean.DataBean data);
        void getPayBankConfirm(PayOrderStateBean.DataBean data);
        void getBankDelete(List<BaseBean.DataBean> list);
    }

    /**
     * TicketListData takes only a page number. ApplyStateChange sends the status as a string, and
     * its result comes back through refreshApplyState.
     */
    abstract class TicketMainPresenter extends BasePresenter<TicketMainView>{
        //ticket
        public abstract void TicketListData(int page);
        //审核状态改变
        public abstract void ApplyStateChange(int generateId,int applyId,String applyStatus);
    }

    interface TicketMainView extends IBaseView{
        void refreshTicketList(TicketListBean.DataBean data);
        TicketMainActivity getThis();
        void refreshApplyState(BaseBean.DataBean data);
    }

    /**
     * order buy
     */
    abstract class TicketBuyPresenter extends BasePresenter<TicketBuyView>{
        /**
         * Requests count units of the given gift-bag roll, and the order comes back in
         * refreshTicketBuyOrder. Payment uses the same five payment methods as the other order
         * contracts.
         */
        public abstract void TicketBuy(int giftbagRollId,int count);
        public abstract void requestPayTypeData();
        public abstract void requestPayOrder(String orderId, double money, String payType, String productType, String cardId);
        public abstract void requestPayOrderState(String orderId);
        public abstract void requestPayConfirm(String orderId, String smsId);
        public abstract void requestBankDelete(String bankCardId);
    }

    /**
     * Matches the payment part of ShopWorkOrderView but declares no freight callback.
     */
    interface TicketBuyView extends IBaseView{
        void refreshTicketBuyOrder(TicketBuyBean.DataBean data);
        TicketBuyActivity getThis();
        void getPayOrderSuccess(PayOrderBean.DataBean data);
        void getPayTypeData(PayOrderWayBean.DataBean data);
        void getPayWechatConfirm(PayOrderStateBean.DataBean data);
        void getPayBankConfirm(PayOrderStateBean.DataBean data);
        void getBankDelete(List<BaseBean.DataBean> list);
    }

    /**
     * Declares no request methods. The view's only member returns the concrete
     * TicketApplyActivity.
     */
    abstract class TicketApplyPresenter extends BasePresenter<TicketApplyView>{
    }

    interface TicketApplyView extends IBaseView{
        TicketApplyActivity getThis();
    }

    abstract class TicketBindPresenter extends BasePresenter<TicketBindView>{
    }

    interface TicketBindView extends IBaseView{
        TicketBindPhoneActivity getThis();
    }

}
