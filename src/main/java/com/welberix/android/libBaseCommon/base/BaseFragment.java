/*
 * Base fragment that builds its view from getFragmentLayout(), binds it with ButterKnife and then
 * calls initView and initData, in that order, inside onCreateView. Subclasses opt into the event
 * bus through isRegisterEventBus. Registration follows the view: it is made in onCreateView and
 * undone in onDestroyView. While registered, non-null MessageEvents reach the receiveEvent and
 * receiveStickyEvent hooks on the main thread.
 */
package com.welberix.android.libBaseCommon.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle3.components.support.RxFragment;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every fragment: inflates getFragmentLayout(), binds the views, registers for events
 * when asked, then runs initView and initData.
 */
public abstract class BaseFragment extends RxFragment {
    private Activity mActivity;
    private Unbinder unbinder;

    public abstract int getFragmentLayout();

    protected abstract void initView(View view);

    protected abstract void initData();

    protected boolean isRegisterEventBus() {
        return false;
    }

    protected void receiveEvent(MessageEvent event) {
    }

    protected void receiveStickyEvent(MessageEvent event) {
    }

    protected Activity getHoldingActivity() {
        return mActivity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; getHoldingActivity returns it.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getFragmentLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registering before initView means a stored sticky MessageEvent can reach
        // receiveStickyEvent during this call, before initView has run.
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        initView(view);
        initData();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    /**
     * sticky = true adds delivery of the last sticky MessageEvent at registration, and ordinary
     * posts still reach this method as well as onEventBusCome.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(MessageEvent event) {
        if (event != null) {
            receiveStickyEvent(event);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        // Null when onCreateView never ran, so there is nothing to unbind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
