package com.project.module_shop.base;

import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.welberix.android.libBaseCommon.seniorMvp.AbstractMvpActivity;

/**
 * MVP base of the shop activities. They listen for events, so an order screen hears the address
 * picked in the address book ("address_detail").
 */
public abstract class BaseShopActivity<V extends IBaseView, P extends BasePresenter<V>> extends AbstractMvpActivity<V, P> {

    /**
     * Returning true registers every shop activity with the event bus. A subclass that must not
     * receive events has to override this.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
