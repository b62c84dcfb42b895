package vcc.mobilenewsreader.mutilappnews;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "vcc.mobilenewsreader.nguoilaodong";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "nld";
  public static final String APPNAME = "nld";
  public static final int VERSION_CODE = 184;
  public static final String VERSION_NAME = "1.5.7";
}
