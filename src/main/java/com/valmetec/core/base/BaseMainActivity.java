package com.valmetec.core.base;

import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.welberix.android.libBaseCommon.seniorMvp.AbstractMvpActivity;

/**
 * MVP base of the core screens.
 */
public abstract class BaseMainActivity<V extends IBaseView, P extends BasePresenter<V>> extends AbstractMvpActivity<V, P> {
}
