package com.norridor.gomyvillage;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.norridor.gomyvillage";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "12.0.0";
  public static final int VERSION_CODE = 12;
}
