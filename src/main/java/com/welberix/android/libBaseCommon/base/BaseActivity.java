/*
 * Runs a fixed start-up order for each subclass screen: optional status bar colour, content view
 * from setLayoutId, view binding, registration with AppManager and, if isRegisterEventBus returns
 * true, with EventBus, then initView and initData. onDestroy undoes those registrations and the
 * binding. It also maps generated request codes to callbacks, so a started screen's result goes
 * straight to the caller's callback.
 */
package com.welberix.android.libBaseCommon.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.welberix.android.libBaseCommon.R;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.utils.AppManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: builds the window from setLayoutId(), binds the views, registers for
 * events when asked, then runs initView and initData.
 */
public abstract class BaseActivity extends RxAppCompatActivity {
    /**
     * Read once in onCreate; when true the status bar takes colorPrimary.
     */
    private boolean haveTitle = true;
    private Unbinder unbinder;
    private final SparseArray<ActivityCallback> callbacks = new SparseArray<>();
    /**
     * Next request code to hand out; counts up from 1 for the life of this instance.
     */
    private int nextRequestCode = 1;

    public interface ActivityCallback {
        void onActivityResult(int resultCode, Intent data);
    }

    public abstract int setLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    /**
     * Without a title the screen draws under the status bar and its layout supplies a TitleBar;
     * must be called before super.onCreate.
     */
    protected void setHaveTitle(boolean haveTitle) {
        this.haveTitle = haveTitle;
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    protected void receiveEvent(MessageEvent event) {
    }

    protected void receiveStickyEvent(MessageEvent event) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (haveTitle) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        setContentView(setLayoutId());
        // Binding must follow setContentView, since it looks the views up in the content.
        unbinder = ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        // Registering on the main thread delivers an already posted sticky event at once, so
        // receiveStickyEvent can run before initView.
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        initView(savedInstanceState);
        initData();
    }

    /**
     * A postSticky event also arrives here if the screen is registered when it is posted, so it
     * can reach both receive methods.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(MessageEvent event) {
        if (event != null) {
            receiveStickyEvent(event);
        }
    }

    /**
     * Starts the screen and hands its result to the callback.
     */
    public void startActivityForResult(Class<? extends Activity> cls, ActivityCallback callback) {
        // Each call takes a fresh code, so two open requests never share a callback.
        int requestCode = nextRequestCode++;
        callbacks.put(requestCode, callback);
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityCallback callback = callbacks.get(requestCode);
        if (callback != null) {
            // Removed before the call, so each callback fires at most once; codes with no callback
            // only reach super.
            callbacks.remove(requestCode);
            callback.onActivityResult(resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same check as registration, so isRegisterEventBus must give the same answer for
        // the whole life of the screen.
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        AppManager.getInstance().removeActivity(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
