package com.valmetec.module_my.base;

import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.welberix.android.libBaseCommon.seniorMvp.AbstractMvpActivity;

/**
 * MVP base of the "my" activities.
 */
public abstract class BaseMyInfoActivity<V extends IBaseView, P extends BasePresenter<V>> extends AbstractMvpActivity<V, P> {
}
