package com.sms.messages.messanger.mmsmessages;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sms.messages.messanger.mmsmessages";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 49;
  public static final String VERSION_NAME = "4.9";
  public static final String API_SECRET = "YOUR_API_SECRET";
}
