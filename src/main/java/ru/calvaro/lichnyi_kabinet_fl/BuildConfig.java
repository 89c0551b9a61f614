package ru.calvaro.lichnyi_kabinet_fl;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "ru.calvaro.lichnyi_kabinet_fl";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 200;

  public static final String VERSION_NAME = "1.08.3";
}
