package com.norratia.hjhsstwo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.mrqenczvld.kmexhdkfxb";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "a7702";
    public static final int VERSION_CODE = 1174;
    public static final String VERSION_NAME = "5.3.4.2";
    public static final boolean LOG_DEBUG = false;
    public static final int APP_CONFIG = 1;
}
