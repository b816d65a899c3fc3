package com.evnetia.sdscw.vivo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {

    public static final String APPLICATION_ID = "com.evnetia.dlse.vivo";

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;

    public static final int VERSION_CODE = 105;

    public static final String VERSION_NAME = "1.0.5";

}
