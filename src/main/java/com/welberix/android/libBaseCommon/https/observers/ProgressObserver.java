/*
 * Observer for BaseResponse streams tied to a presenter. onSubscribe shows progress and onComplete
 * or onError hides it, each time through the presenter's current view, which may be null after
 * detach. onNext passes the data on when code is 1 and sends any other code through fail. fail
 * toasts the message and, for 401, also posts the event.
 */
package com.welberix.android.libBaseCommon.https.observers;

import com.orhanobut.logger.Logger;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Shows progress on the presenter's view while a request runs and hands only the data of a
 * successful answer (code 1) to onSuccess. A failure is shown as a toast; an expired session
 * (401) is posted as the "http_state" event.
 */
public abstract class ProgressObserver<T> implements Observer<BaseResponse<T>> {
    private static final int SESSION_EXPIRED = 401;
    private final BasePresenter presenter;

    public ProgressObserver(BasePresenter presenter) {
        this.presenter = presenter;
    }

    public abstract void onSuccess(T data);

    @Override
    public void onSubscribe(Disposable d) {
        IBaseView view = presenter.getView();
        if (view != null) {
            view.showProgress();
        }
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        // E.g. code 1 calls onSuccess with the data and code 0 toasts msg; a body code of 401 is
        // treated like an HTTP 401.
        if (response.getCode() == 1) {
            onSuccess(response.getData());
        } else {
            fail(response.getCode(), response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        Logger.e(e, "request failed");
        hide();
        if (e instanceof HttpException) {
            // HTTP status errors, e.g. 401, reuse fail with the exception message as the toast
            // text.
            fail(((HttpException) e).code(), e.getMessage());
        } else {
            // Any other throwable, such as a connection failure, gets the fixed network-error
            // toast.
            ToastUtils.showShort("网络错误");
        }
    }

    @Override
    public void onComplete() {
        hide();
    }

    private void fail(int code, String msg) {
        if (code == SESSION_EXPIRED) {
            EventBusUtil.sendEvent(new MessageEvent<>("http_state", SESSION_EXPIRED));
        }
        ToastUtils.showShort(msg);
    }

    private void hide() {
        IBaseView view = presenter.getView();
        if (view != null) {
            view.hideProgress();
        }
    }
}
