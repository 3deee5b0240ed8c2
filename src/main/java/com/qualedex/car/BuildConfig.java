package com.qualedex.car;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.qualedex.car";
  public static final String BUILD_TYPE = "release";
  public static final boolean MY_LOG = false;
  public static final String API_HOST = "http://crm.example/api/";
  public static final String SERVER_URL = "http://crm.example";
  public static final String VERSION_NAME = "1.1.1";
  public static final int VERSION_CODE = 38;
}
