package com.quadavex.ssom.login;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final String AUTOFILL_EMAIL = "";
  public static final String AUTOFILL_PASSWORD = "";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE_NAME = "com.quadavex.ssom.login";
}
