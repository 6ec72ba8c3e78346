package com.selvavio.app;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.selvavio.app";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 4;
    public static final String VERSION_NAME = "1.0.3";
    public static final String API_BASE_URL = "https://www.landapp.example/api/v1/";
    public static final String WEB_BASE_URL = "https://www.landapp.example";
}
