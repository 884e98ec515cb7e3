package com.valsalor.live;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.tikachat.live";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Tika";
  public static final int VERSION_CODE = 202204191;
  public static final String VERSION_NAME = "2.1.32";
  public static final String API_HOST = "api.service.example";
  public static final String APP_ID = "8";
}
