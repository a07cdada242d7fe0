package com.welberix.android.libBaseCommon.https.scheduler;

import com.welberix.android.libBaseCommon.base.IBaseView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {

    /**
     * Requests run on the io scheduler, answers come back on the main thread and stop with the
     * view's lifecycle.
     */
    public static <T> ObservableTransformer<T, T> observableIO2Main(final IBaseView view) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // The request is subscribed on io, and results are delivered on the main thread.
                Observable<T> observable = upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                // Without a view there is no lifecycle binding, and the stream runs to its end.
                return view == null ? observable : observable.compose(view.<T>bindLifecycle());
            }
        };
    }
}
