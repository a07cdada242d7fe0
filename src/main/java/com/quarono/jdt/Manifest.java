/*
 * Holds the app's custom push-message permission name as a constant.
 */
package com.quarono.jdt;

public final class Manifest {

    public static final class permission {

        public static final String JPUSH_MESSAGE = "com.quarono.jdt.permission.JPUSH_MESSAGE";
    }

}
