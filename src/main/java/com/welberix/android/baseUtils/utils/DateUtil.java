package com.welberix.android.baseUtils.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtil {

    private DateUtil() {
    }

    /** The current time formatted with the given pattern, e.g. "yyyy-MM-dd HH:mm:ss". */
    public static String getTodayDate(String pattern) {
        // A new formatter is made per call because SimpleDateFormat isn't thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
