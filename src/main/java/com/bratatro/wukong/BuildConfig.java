package com.bratatro.wukong;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bratatro.wukong";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dbs_pro";
  public static final int VERSION_CODE = 33;
  public static final String VERSION_NAME = "1.3.3";
  public static final int VERSION_TYPE = 1;
  public static final boolean LOG_DEBUG = true;
}
