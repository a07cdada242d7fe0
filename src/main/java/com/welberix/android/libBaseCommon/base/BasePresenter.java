/*
 * Holds the current view between attachView and detachView; getView returns null once detached, so
 * callers check it.
 */
package com.welberix.android.libBaseCommon.base;

public abstract class BasePresenter<V extends IBaseView> {
    private V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public V getView() {
        return mView;
    }
}
