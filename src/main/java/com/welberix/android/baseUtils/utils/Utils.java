package com.welberix.android.baseUtils.utils;

import android.app.Application;

/**
 * Holds the Application so the static helpers need no Context argument.
 */
public final class Utils {

    private static Application sApp;

    private Utils() {
    }

    /**
     * Must be called once, before any helper that uses getApp, or getApp throws.
     */
    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        if (sApp == null) {
            throw new IllegalStateException("Utils.init(Application) was not called");
        }
        return sApp;
    }
}
