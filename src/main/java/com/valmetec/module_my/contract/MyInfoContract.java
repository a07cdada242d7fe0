package com.valmetec.module_my.contract;

import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;

/**
 * Presenter and View pairs for the "my" screens.
 */
public interface MyInfoContract {

    // 个人资料、地址、邀请、团队、配对

    // 订单、收益、账户

    // 会务、课程、讲师、主办方服务

}
