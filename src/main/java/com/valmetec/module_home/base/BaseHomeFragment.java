package com.valmetec.module_home.base;

import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.welberix.android.libBaseCommon.seniorMvp.AbstractMvpFragment;

/**
 * MVP base of the home fragments.
 */
public abstract class BaseHomeFragment<V extends IBaseView, P extends BasePresenter<V>> extends AbstractMvpFragment<V, P> {
}
