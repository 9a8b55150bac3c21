package com.veldeno.compass;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.qiongyou.compass";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "name";
  public static final int VERSION_CODE = 136;
  public static final String VERSION_NAME = "1.3.6";
  public static final boolean isHaveWeekDayNotifi = false;
  public static final String GDT_APPID = "YOUR_GDT_APPID";
  public static final String TT_APPID = "YOUR_TT_APPID";
  public static final int BoxVCode = 48;
}
