/*
 * Contract a presenter's view fulfils: progress display and a lifecycle-binding transformer.
 */
package com.welberix.android.libBaseCommon.base;

import io.reactivex.ObservableTransformer;

public interface IBaseView {
    void showProgress();

    void hideProgress();

    <T> ObservableTransformer<T, T> bindLifecycle();
}
