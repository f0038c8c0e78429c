package com.quadavex.ssom;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quadavex.ssom";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 208443;
  public static final String VERSION_NAME = "1.0";
}
