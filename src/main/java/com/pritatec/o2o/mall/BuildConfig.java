package com.pritatec.o2o.mall;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pritatec.o2o.mall";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pritatec";
  public static final int VERSION_CODE = 123;
  public static final String VERSION_NAME = "1.2.3";
}
