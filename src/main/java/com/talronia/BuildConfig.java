package com.talronia;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telstra.nrl.eels";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "nrlMobileApp";
  public static final int VERSION_CODE = 2022372352;
  public static final String VERSION_NAME = "5.3.3";
  public static final boolean IS_HERMES_ENABLED = true;
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = false;
}
