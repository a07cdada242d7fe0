package com.valmetec.module_member.base;

import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.welberix.android.libBaseCommon.seniorMvp.AbstractMvpActivity;

/**
 * MVP base of the conference activities.
 */
public abstract class BaseMemberActivity<V extends IBaseView, P extends BasePresenter<V>> extends AbstractMvpActivity<V, P> {
}
