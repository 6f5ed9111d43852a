/*
 * Data-binding id table whose only entry is _all, set to 0.
 */
package com.sms.messages.messanger.mmsmessages;

public class BR {
  public static final int _all = 0;
}
