package cn.talveto.mvptemplate;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.qianli.android";
  public static final String BUILD_TYPE = "release";
  public static final String PUSH_SUFFIX = "-prod";
  public static final String BASE_URL = "https://203.0.113.10:8888/prod-api/";
  public static final int VERSION_CODE = 52;
  public static final String VERSION_NAME = "1.0.2";
}
