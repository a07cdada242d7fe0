package com.valmetec.module_my.base;

import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.welberix.android.libBaseCommon.seniorMvp.AbstractMvpFragment;

/**
 * MVP base of the "my" fragments.
 */
public abstract class BaseMyInfoFragment<V extends IBaseView, P extends BasePresenter<V>> extends AbstractMvpFragment<V, P> {
}
