/*
 * Loads a bundled asset as a String through the Application held by Utils, so Utils.init must run
 * first. If it has not, getApp throws an IllegalStateException, which the IOException handler does
 * not catch.
 */
package com.welberix.android.baseUtils.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ResourceUtils {

    private ResourceUtils() {
    }

    /** Reads an asset file as UTF-8 text; returns "" when it can't be read. */
    public static String readAssets2String(String assetsFilePath) {
        try {
            InputStream is = Utils.getApp().getAssets().open(assetsFilePath);
            try {
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                }
                return os.toString("UTF-8");
            } finally {
                // Closes the stream even when a read fails.
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // An empty asset and an unreadable one both yield "".
            return "";
        }
    }
}
