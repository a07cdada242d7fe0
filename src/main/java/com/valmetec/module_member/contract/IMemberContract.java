/*
 * Pairs each conference screen's presenter with the view it reports to: each abstract presenter
 * extends BasePresenter typed to its view, its request methods start work, and the view methods
 * receive the loaded data. Three of the four views also expose getThis, handing back the concrete
 * activity.
 */
package com.valmetec.module_member.contract;

import com.valmetec.common.bean.BannerBean;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.MemberListBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.valmetec.module_member.module.LocationBean;
import com.valmetec.module_member.module.MemberAddressBean;
import com.valmetec.module_member.module.MemberApplyBean;
import com.valmetec.module_member.module.MemberDetailBean;
import com.valmetec.module_member.module.MemberTypeBean;
import com.valmetec.module_member.view.activity.MemberAddActivity;
import com.valmetec.module_member.view.activity.MemberDetailActivity;
import com.valmetec.module_member.view.activity.MemberReportActivity;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;

import java.util.List;
import java.util.Map;

/**
 * Presenter and View pairs for the conference screens.
 */
public interface IMemberContract {

    /** Conference list tab. */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void requestBanner();

        /**
         * Latitude comes first, then longitude, as in MemberService.requestLocation.
         */
        public abstract void requestLocation(double latitude, double longitude);

        public abstract void requestMemberType();

        /**
         * The nine arguments follow the query parameters of MemberService.requestMemberList in the
         * same order, so they can be passed through one to one.
         */
        public abstract void requestMemberPuList(String sort, String order, int page, int limit, String filter, String op,
                                                 int rangeTimeState, String startTime, String endTime);
    }

    interface View extends IBaseView {
        void memberTypeData(List<MemberTypeBean.DataBean> memberTypeList);

        void getLocation(LocationBean.DataBean dataBean);

        void memberList(MemberListBean.DataBean data);

        void refreshBannerData(List<BannerBean.DataBean> bannerList);
    }

    abstract class MemberDetailPresenter extends BasePresenter<MemberDetailView> {
        public abstract void requestMemberDetail(int memberId);

        public abstract void requestMemberApply(int memberId);
    }

    interface MemberDetailView extends IBaseView {
        void memberDetail(MemberDetailBean.DataBean dataBean);

        void memberApplyData(MemberApplyBean.DataBean data);

        /**
         * Returns the concrete MemberDetailActivity, so a presenter using it depends on that class
         * and not only on this interface.
         */
        MemberDetailActivity getThis();
    }

    abstract class MemberAddPresenter extends BasePresenter<MemberAddView> {
        public abstract void requestMemberType();

        /**
         * The form comes as a map of names to values, while MemberService.requestMemberSubmit
         * takes a RequestBody, so building the body falls to the implementation.
         */
        public abstract void requestMemberSubmit(Map<String, Object> map);
    }

    interface MemberAddView extends IBaseView {
        void memberTypeData(List<MemberTypeBean.DataBean> memberTypeList);

        void memberAddress(List<MemberAddressBean.DataBean> addressList);

        /**
         * Gets the same payload type that MemberService.requestMemberSubmit returns inside its
         * BaseResponse.
         */
        void memberSubmitState(List<BaseBean.DataBean> data);

        MemberAddActivity getThis();
    }

    /** Payment of a registration; the pay calls are the shared ones of CommonService. */
    abstract class MemberReportPresenter extends BasePresenter<MemberReportView> {
        public abstract void requestPayTypeData();

        /**
         * All ids are Strings here, while the amount is a double.
         */
        public abstract void requestPayOrder(String orderId, double money, String payType, String productType, String cardId);

        public abstract void requestPayConfirm(String orderId, String smsId);

        public abstract void requestBankDelete(String bankCardId);
    }

    interface MemberReportView extends IBaseView {
        void getPayTypeData(PayOrderWayBean.DataBean payWayBean);

        void getBankDelete(List<BaseBean.DataBean> bankBean);

        void getPayOrderSuccess(PayOrderBean.DataBean payOrderBean);

        /**
         * Bank and WeChat confirmation deliver the same PayOrderStateBean.DataBean type, so only
         * the method called tells the two apart.
         */
        void getPayBankConfirm(PayOrderStateBean.DataBean payOrderStateBean);

        void getPayWechatConfirm(PayOrderStateBean.DataBean payOrderStateBean);

        MemberReportActivity getThis();
    }
}
