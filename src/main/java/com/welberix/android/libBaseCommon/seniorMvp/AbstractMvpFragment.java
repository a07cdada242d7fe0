/*
 * The fragment version of the MVP base works the same way. The presenter is created and attached
 * before BaseFragment.onCreate and detached after BaseFragment.onDestroy. Progress hooks do
 * nothing, and lifecycle binding goes to bindToLifecycle.
 */
package com.welberix.android.libBaseCommon.seniorMvp;

import android.os.Bundle;

import com.welberix.android.libBaseCommon.base.BaseFragment;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;

import io.reactivex.ObservableTransformer;

/**
 * MVP base of the modules' fragment bases.
 */
public abstract class AbstractMvpFragment<V extends IBaseView, P extends BasePresenter<V>> extends BaseFragment implements IBaseView {
    private P mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Before super.onCreate the presenter is still null, so any presenter access the base
        // class makes in onCreate depends on this order.
        mPresenter = PresenterFactory.create(this);
        super.onCreate(savedInstanceState);
    }

    public P getMvpPresenter() {
        return mPresenter;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fragment onDestroy comes after its view is torn down, so the presenter drops the screen
        // only at the very end.
        mPresenter.detachView();
    }
}
