package com.project.module_shop.base;

import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.welberix.android.libBaseCommon.seniorMvp.AbstractMvpFragment;

/**
 * MVP base of the shop fragments.
 */
public abstract class BaseShopFragment<V extends IBaseView, P extends BasePresenter<V>> extends AbstractMvpFragment<V, P> {
}
