package com.valmetec.module_my.contract;

import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;

/**
 * Presenter and View pairs for the "my" screens.
 */
public interface MyInfoContract {

    // 个人资料、地址、邀请、团队、配对

    // 订单、收益、账户
    /**
     * 我的订单: order list by status, cancel, confirm receipt and delete.
     */
    interface MyGoodsOrderView extends IBaseView {
        void getMyOrderData(com.valmetec.module_my.module.MyOrderBean.DataBean dataBean);

        void getGoodsOrderDetailData(com.valmetec.common.bean.GoodsOrderDetailBean.DataBean detailDataBean);

        void getGoodsOrderCancelData(com.valmetec.module_my.module.GoodsOrderCancelBean.DataBean dataBean);

        void getGoodsOrderDeleteData(com.valmetec.common.bean.BaseBean.DataBean dataBean, int position);

        void getGoodsOrderAcceptData(com.valmetec.module_my.module.GoodsOrderCancelBean.DataBean dataBean);

        com.valmetec.module_my.view.activity.MyOrderDataActivity getThis();
    }

    abstract class MyGoodsOrderPresenter extends BasePresenter<MyGoodsOrderView> {
        public abstract void getMyOrderData(int uid, String orderStatus, int page, int pagesize);

        public abstract void getMyOrderCancelGiftBag(String orderSn);

        public abstract void getMyOrderCancel(int orderId, int uid);

        public abstract void getMyOrderAccept(int orderId, int uid);

        public abstract void getMyOrderDelete(int orderId, int uid, int position);
    }

    /**
     * 申请退款: refund types and reasons, then the submit.
     */
    interface OrderRefundView extends IBaseView {
        void refundTypeData(com.valmetec.module_my.module.RefundTypeBean.DataBean bean);

        void refundSubmit(com.valmetec.module_my.module.RefundSubmitBean.DataBean bean);

        com.valmetec.module_my.view.activity.GoodsApplyRefundActivity getThis();
    }

    abstract class OrderRefundPresenter extends BasePresenter<OrderRefundView> {
        public abstract void getRefundType();

        public abstract void getRefundSubmit(int orderId, int uid, String type, String reason, String refundPrice,
                                             String content, String img1, String img2, String img3);
    }

    /**
     * 退款详情: the refund, its cancel, the return delivery number and the delivery companies.
     */
    interface RefundDetailView extends IBaseView {
        void refundDetailData(com.valmetec.module_my.module.RefundDetailBean.DataBean beanList);

        void refundCancelState(com.valmetec.module_my.module.RefundSubmitBean.DataBean beanList);

        void refundExpress(com.valmetec.module_my.module.RefundSubmitBean.DataBean beanList);

        void DeliveryCompanyData(java.util.List<com.valmetec.common.bean.DeliveryCompanyBean.DataBean> list);

        com.valmetec.module_my.view.activity.GoodsRefundDetailActivity getThis();
    }

    abstract class RefundDetailPresenter extends BasePresenter<RefundDetailView> {
        public abstract void getRefundDetail(int orderId, int uid);

        public abstract void getRefundApplyCancel(int orderId, int uid, String status);

        public abstract void getRefundExpressInfo(int orderId, int uid, String expressName, String expressNo);

        public abstract void getDeliveryCompany();
    }

    /**
     * 查看物流: the screen loads the tracking itself.
     */
    interface GoodsTransportView extends IBaseView {
        com.valmetec.module_my.view.activity.GoodsTransportActivity getThis();
    }

    abstract class GoodsTransportPresenter extends BasePresenter<GoodsTransportView> {
    }

    /**
     * 账户余额: earnings labels, credited earnings of a label and the withdrawal records.
     */
    interface AccountView extends IBaseView {
        void getReportTab(com.valmetec.module_my.module.ReportTabBean.DataBean result);

        void getAccountData(com.valmetec.module_my.module.AccountBean.DataBean dataBean);

        void getGetMoneyData(com.valmetec.module_my.module.OutRecordBean.DataBean dataBean);

        com.valmetec.module_my.view.activity.MyAccountActivity getThis();
    }

    abstract class MyAccountPresenter extends BasePresenter<AccountView> {
        public abstract void requestReportTabData();

        public abstract void requestMoneyList(String label);

        public abstract void requestMoneyUserOut(int page, int limit, String status);
    }

    /**
     * 收益报表: the earnings of a label over a period.
     */
    interface ReportView extends IBaseView {
        void getReportData(com.valmetec.module_my.module.ReportBean.DataBean data);

        com.valmetec.module_my.view.activity.MyEarnReportActivity getThis();
    }

    abstract class MyReportPresenter extends BasePresenter<ReportView> {
        public abstract void requestReportData(String label, String date);
    }

    // 会务、课程、讲师、主办方服务

}
