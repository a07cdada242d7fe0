package com.quarono.jdt;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.quarono.jdt";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "online";
    public static final int VERSION_CODE = 20;
    public static final String VERSION_NAME = "1.0.20";
}
