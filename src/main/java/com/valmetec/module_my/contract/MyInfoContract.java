/*
 * Declares the view and presenter contracts for the personal-center screens of this module. Each
 * abstract presenter extends BasePresenter typed with the view interface declared just before it,
 * so an implementation works against that view type only. Presenter methods take the request
 * parameters, and the matching view methods take the resulting data beans as arguments. Most views
 * also declare getThis, which returns one concrete activity type. View and GoodsTransportView
 * declare no data callbacks, and MyEvaluationView has no presenter in this contract.
 */
package com.valmetec.module_my.contract;

import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;

/**
 * Presenter and View pairs for the "my" screens.
 */
public interface MyInfoContract {

    // 个人资料、地址、邀请、团队、配对
    interface MyView extends IBaseView {
        /**
         * Despite the get prefix this returns void and takes the data as an argument, so it
         * delivers a result to the view rather than fetching one; the same holds for the other
         * get-prefixed view methods here.
         */
        void getUserInfoData(com.valmetec.common.bean.UserInfoBean.DataBean data);

        /**
         * The logout outcome arrives as the shared BaseBean.DataBean, not as a logout-specific
         * bean.
         */
        void getUserILogoutState(com.valmetec.common.bean.BaseBean.DataBean data);
    }

    /**
     * Both requests take no arguments, so whatever identifies the user is not passed through these
     * signatures.
     */
    abstract class MyInfoPresenter extends BasePresenter<MyView> {
        public abstract void getUserInfo();

        public abstract void getUserLogout();
    }

    /**
     * Declares nothing of its own, so MyInfoDataPresenter sees only what IBaseView provides.
     */
    interface View extends IBaseView {
    }

    /**
     * Has no abstract methods, so a concrete subclass only has to satisfy BasePresenter.
     */
    abstract class MyInfoDataPresenter extends BasePresenter<View> {
    }

    interface AddressListView extends IBaseView {
        void AddressList(com.valmetec.common.bean.AddressListBean.DataBean data);

        /**
         * Returns the concrete AddressListActivity rather than a general view type, so an
         * implementer must be able to supply that activity; the other getThis methods follow the
         * same pattern with their own activity types.
         */
        com.valmetec.module_my.view.activity.AddressListActivity getThis();
    }

    abstract class AddressListPresenter extends BasePresenter<AddressListView> {
        /**
         * filter and op travel as raw strings next to page and limit; requestMemberZhuList takes
         * the same pair.
         */
        public abstract void getAddressList(String filter, String op, int page, int limit);
    }

    interface AddressAddView extends IBaseView {
        void AddressAdd(com.valmetec.common.bean.BaseBean.DataBean data);

        com.valmetec.module_my.view.activity.AddressAddActivity getThis();
    }

    abstract class AddressAddPresenter extends BasePresenter<AddressAddView> {
        /**
         * The region is sent as three int ids while isDefault is a String, so callers must build
         * the flag as a string.
         */
        public abstract void addressAdd(String name, String phone, int provinceId, int cityId, int areaId, String isDefault, String detail);
    }

    interface TeamFenView extends IBaseView {
        /**
         * Receives a bare list, unlike getTeamFenData, which receives a single DataBeanX wrapper.
         */
        void getTeamGroupData(java.util.List<com.valmetec.module_my.module.TeamGroupBean.DataBean> data);

        void getTeamFenData(com.valmetec.module_my.module.TeamFenBean.DataBeanX data);

        com.valmetec.module_my.view.activity.MyTeamFenActivity getThis();
    }

    abstract class MyTeamFenPresenter extends BasePresenter<TeamFenView> {
        public abstract void requestTeamGroup();

        public abstract void requestTeamFenData(int groupId, int page, int limit);
    }

    // 订单、收益、账户
    /**
     * 我的订单: order list by status, cancel, confirm receipt and delete.
     */
    interface MyGoodsOrderView extends IBaseView {
        /**
         * Shares its name with the presenter method getMyOrderData but belongs to the view type.
         */
        void getMyOrderData(com.valmetec.module_my.module.MyOrderBean.DataBean dataBean);

        void getGoodsOrderDetailData(com.valmetec.common.bean.GoodsOrderDetailBean.DataBean detailDataBean);

        void getGoodsOrderCancelData(com.valmetec.module_my.module.GoodsOrderCancelBean.DataBean dataBean);

        /**
         * Besides the bean it receives a list position, matching the position parameter of
         * getMyOrderDelete, so the view can locate the row without searching.
         */
        void getGoodsOrderDeleteData(com.valmetec.common.bean.BaseBean.DataBean dataBean, int position);

        /**
         * Confirm receipt reuses GoodsOrderCancelBean.DataBean, the same type as the cancel
         * callback.
         */
        void getGoodsOrderAcceptData(com.valmetec.module_my.module.GoodsOrderCancelBean.DataBean dataBean);

        com.valmetec.module_my.view.activity.MyOrderDataActivity getThis();
    }

    abstract class MyGoodsOrderPresenter extends BasePresenter<MyGoodsOrderView> {
        /**
         * uid is passed explicitly to each order call of this presenter; orderStatus is a String
         * while page and pagesize are ints.
         */
        public abstract void getMyOrderData(int uid, String orderStatus, int page, int pagesize);

        /**
         * Identifies the order by its orderSn string, unlike getMyOrderCancel, which takes the
         * numeric orderId and uid.
         */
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

        /**
         * All values are separate parameters; refundPrice is a String, and img1 to img3 fix the
         * images at three slots per submit.
         */
        public abstract void getRefundSubmit(int orderId, int uid, String type, String reason, String refundPrice,
                                             String content, String img1, String img2, String img3);
    }

    /**
     * 退款详情: the refund, its cancel, the return delivery number and the delivery companies.
     */
    interface RefundDetailView extends IBaseView {
        void refundDetailData(com.valmetec.module_my.module.RefundDetailBean.DataBean bean);

        void refundCancelState(com.valmetec.module_my.module.RefundSubmitBean.DataBean bean);

        void refundExpress(com.valmetec.module_my.module.RefundSubmitBean.DataBean bean);

        void DeliveryCompanyData(java.util.List<com.valmetec.common.bean.DeliveryCompanyBean.DataBean> list);

        com.valmetec.module_my.view.activity.GoodsRefundDetailActivity getThis();
    }

    abstract class RefundDetailPresenter extends BasePresenter<RefundDetailView> {
        public abstract void getRefundDetail(int orderId, int uid);

        /**
         * status is a String chosen by the caller; the view's refundCancelState takes
         * RefundSubmitBean.DataBean, the type refundExpress also uses.
         */
        public abstract void getRefundApplyCancel(int orderId, int uid, String status);

        /**
         * expressName is a plain String, so a company from the getDeliveryCompany list must be
         * turned into text by the caller.
         */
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

        /**
         * The label is a String, the same kind of value requestReportData takes.
         */
        public abstract void requestMoneyList(String label);

        /**
         * status is a String filter over the withdrawal records, sent with page and limit.
         */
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
        /**
         * Both label and date are Strings, so the date format is set only by what the caller
         * builds.
         */
        public abstract void requestReportData(String label, String date);
    }

    // 会务、课程、讲师、主办方服务

    /**
     * 我的会务：按状态和线上线下筛选的报名列表，取消报名
     */
    interface MyMemberView extends IBaseView {
        void getMyMemberList(com.valmetec.common.bean.MyMemberBean.DataBean dataBean);

        /**
         * Takes a list of BaseBean, not a DataBean like the other callbacks of this view.
         */
        void getMyMemberCancel(java.util.List<com.valmetec.common.bean.BaseBean> baseBean);

        com.valmetec.module_my.view.activity.MyMemberActivity getThis();
    }

    abstract class MyMemberPresenter extends BasePresenter<MyMemberView> {
        /**
         * Unlike the order calls, the member calls pass a token string instead of a uid; status
         * and line are ints.
         */
        public abstract void requestMyMember(String token, String sort, String order, int page, int pagesize, int status, int line);

        public abstract void requestMyMemberCancel(String token, int id);
    }

    /**
     * 活动管理：主办方发布的会务
     */
    interface MemberManageView extends IBaseView {
        void memberZhuList(com.valmetec.module_my.module.MemberZhuListBean.DataBean dataBean);

        com.valmetec.module_my.view.activity.MemberManageActivity getThis();
    }

    abstract class MemberManagePresenter extends BasePresenter<MemberManageView> {
        /**
         * limit here plays the part pagesize plays in requestMyMember.
         */
        public abstract void requestMemberZhuList(String token, String sort, String order, int page, int limit, String filter, String op);
    }

    interface MyCourseView extends IBaseView {
        void getMyCourseData(java.util.List<com.valmetec.module_my.module.MyCourseBean.DataBean> data);

        com.valmetec.module_my.view.activity.MyCourseActivity getThis();
    }

    abstract class MyCoursePresenter extends BasePresenter<MyCourseView> {
        /**
         * Identifies the user by uid, while requestCourseTime below uses a token.
         */
        public abstract void requestCourseList(int uid, int page, int pagesize);
    }

    interface MyCourseTimeView extends IBaseView {
        void getMyCourseTimeData(com.valmetec.module_my.module.MycourseTimeBean.DataBean data);

        com.valmetec.module_my.view.activity.MyCourseTimeActivity getThis();
    }

    abstract class MyCourseTimePresenter extends BasePresenter<MyCourseTimeView> {
        public abstract void requestCourseTime(String token, int page, int pagesize, String date);
    }

    /**
     * 课程评价页直接调用接口，没有 presenter
     */
    interface MyEvaluationView extends IBaseView {
        com.valmetec.module_my.view.activity.MyEvaluationActivity getThis();
    }

    interface ShopSchoolView extends IBaseView {
        void refreshBannerData(java.util.List<com.valmetec.common.bean.BannerBean.DataBean> result);

        void refreshSchoolType(java.util.List<com.valmetec.module_my.module.SchoolTypeBean.DataBean> result);

        void refreshSchoolList(com.valmetec.module_my.module.SchoolListBean.DataBean result);

        com.valmetec.module_my.view.activity.ShopSchoolActivity getThis();
    }

    abstract class ShopSchoolPresenter extends BasePresenter<ShopSchoolView> {
        public abstract void requestBanner();

        public abstract void shopSchoolType();

        /**
         * Takes a typeId and a page but no page size, unlike the other list requests in this
         * contract.
         */
        public abstract void shopSchoolList(int typeId, int page);
    }

}
