package com.valmetec.module_home.base;

import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.welberix.android.libBaseCommon.seniorMvp.AbstractMvpActivity;

/**
 * MVP base of the home screens.
 */
public abstract class BaseHomeActivity<V extends IBaseView, P extends BasePresenter<V>> extends AbstractMvpActivity<V, P> {
}
