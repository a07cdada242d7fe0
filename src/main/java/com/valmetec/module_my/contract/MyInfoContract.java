package com.valmetec.module_my.contract;

import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;

/**
 * Presenter and View pairs for the "my" screens.
 */
public interface MyInfoContract {

    // 个人资料、地址、邀请、团队、配对
    interface MyView extends IBaseView {
        void getUserInfoData(com.valmetec.common.bean.UserInfoBean.DataBean data);

        void getUserILogoutState(com.valmetec.common.bean.BaseBean.DataBean data);
    }

    abstract class MyInfoPresenter extends BasePresenter<MyView> {
        public abstract void getUserInfo();

        public abstract void getUserLogout();
    }

    interface View extends IBaseView {
    }

    abstract class MyInfoDataPresenter extends BasePresenter<View> {
    }

    interface AddressListView extends IBaseView {
        void AddressList(com.valmetec.common.bean.AddressListBean.DataBean data);

        com.valmetec.module_my.view.activity.AddressListActivity getThis();
    }

    abstract class AddressListPresenter extends BasePresenter<AddressListView> {
        public abstract void getAddressList(String filter, String op, int page, int limit);
    }

    interface AddressAddView extends IBaseView {
        void AddressAdd(com.valmetec.common.bean.BaseBean.DataBean data);

        com.valmetec.module_my.view.activity.AddressAddActivity getThis();
    }

    abstract class AddressAddPresenter extends BasePresenter<AddressAddView> {
        public abstract void addressAdd(String name, String phone, int provinceId, int cityId, int areaId, String isDefault, String detail);
    }

    interface TeamFenView extends IBaseView {
        void getTeamGroupData(java.util.List<com.valmetec.module_my.module.TeamGroupBean.DataBean> data);

        void getTeamFenData(com.valmetec.module_my.module.TeamFenBean.DataBeanX data);

        com.valmetec.module_my.view.activity.MyTeamFenActivity getThis();
    }

    abstract class MyTeamFenPresenter extends BasePresenter<TeamFenView> {
        public abstract void requestTeamGroup();

        public abstract void requestTeamFenData(int groupId, int page, int limit);
    }

    // 订单、收益、账户

    // 会务、课程、讲师、主办方服务

}
