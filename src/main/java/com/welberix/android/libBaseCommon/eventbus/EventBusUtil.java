/*
 * Static helpers over the default EventBus instance that the fragments and observers share.
 */
package com.welberix.android.libBaseCommon.eventbus;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {

    public static void register(Object subscriber) {
        // EventBus throws when the same subscriber registers twice, so this check makes repeat
        // calls harmless.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(MessageEvent event) {
        EventBus.getDefault().post(event);
    }

    public static void sendStickyEvent(MessageEvent event) {
        // Kept per event class, so a new sticky MessageEvent replaces the previous one whatever
        // its code.
        EventBus.getDefault().postSticky(event);
    }
}
