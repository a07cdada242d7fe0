/*
 * Lazily creates one SPUtils over the spUtils preferences file of the Application from Utils, so
 * Utils.init must run before the first getInstance. Only strings are stored, and getString without
 * a default returns "" for a missing key.
 */
package com.welberix.android.baseUtils.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String preferences on the application context (a separate file from {@link SPUtil}).
 */
public final class SPUtils {

    private static SPUtils sInstance;
    private final SharedPreferences sp;

    private SPUtils() {
        sp = Utils.getApp().getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    /**
     * synchronized keeps two threads from each building an instance.
     */
    public static synchronized SPUtils getInstance() {
        if (sInstance == null) {
            sInstance = new SPUtils();
        }
        return sInstance;
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }
}
