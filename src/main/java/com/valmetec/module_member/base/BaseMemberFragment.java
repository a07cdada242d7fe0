package com.valmetec.module_member.base;

import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.welberix.android.libBaseCommon.seniorMvp.AbstractMvpFragment;

/**
 * MVP base of the conference fragments.
 */
public abstract class BaseMemberFragment<V extends IBaseView, P extends BasePresenter<V>> extends AbstractMvpFragment<V, P> {
}
