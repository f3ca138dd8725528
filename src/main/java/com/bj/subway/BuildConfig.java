package com.bj.subway;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bj.subway";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "BJSUBWAY";
  public static final int VERSION_CODE = 21;
  public static final String VERSION_NAME = "2.3.0";
  public static final String BASE_URL = "http://203.0.113.10:8080";
}
