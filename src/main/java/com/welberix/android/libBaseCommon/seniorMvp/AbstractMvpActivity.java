/*
 * Creates the activity's presenter from its CreatePresenterAnnotation and attaches the activity to
 * it before BaseActivity.onCreate runs. It detaches the presenter after BaseActivity.onDestroy.
 * The progress hooks are empty, and bindLifecycle returns BaseActivity's bindToLifecycle.
 */
package com.welberix.android.libBaseCommon.seniorMvp;

import android.os.Bundle;

import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;

import io.reactivex.ObservableTransformer;

/**
 * MVP base of the modules' activity bases: the presenter exists before the layout is built.
 */
public abstract class AbstractMvpActivity<V extends IBaseView, P extends BasePresenter<V>> extends BaseActivity implements IBaseView {
    private P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This stays ahead of super.onCreate so anything the base onCreate reaches through
        // getMvpPresenter finds it non-null. It throws IllegalStateException when the subclass has
        // no annotation.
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
    protected void onDestroy() {
        super.onDestroy();
        // This runs after the base teardown, so the view stays attached until that teardown ends.
        mPresenter.detachView();
    }
}
