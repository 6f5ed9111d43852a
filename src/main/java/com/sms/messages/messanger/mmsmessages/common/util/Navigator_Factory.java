/*
 * Produces Navigator objects for Dagger from three providers: get pulls a Context, a
 * MyNotificationManager and a PermissionManager, and newInstance passes them to the Navigator
 * constructor. Nothing is cached, so every get returns a new Navigator.
 */
package com.sms.messages.messanger.mmsmessages.common.util;

import android.content.Context;

import com.sms.messages.messanger.mmsmessages.manager.MyNotificationManager;
import com.sms.messages.messanger.mmsmessages.manager.PermissionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Navigator_Factory implements Factory<Navigator> {
  private final Provider<Context> contextProvider;

  private final Provider<MyNotificationManager> myNotificationManagerProvider;

  private final Provider<PermissionManager> permissionsProvider;

  public Navigator_Factory(Provider<Context> contextProvider,
      Provider<MyNotificationManager> myNotificationManagerProvider,
      Provider<PermissionManager> permissionsProvider) {
    this.contextProvider = contextProvider;
    this.myNotificationManagerProvider = myNotificationManagerProvider;
    this.permissionsProvider = permissionsProvider;
  }

  @Override
  public Navigator get() {
    // Providers are read left to right as Java evaluates arguments, so any provider that builds
    // its object on demand does so in this order.
    return newInstance(contextProvider.get(), myNotificationManagerProvider.get(), permissionsProvider.get());
  }

  public static Navigator_Factory create(Provider<Context> contextProvider,
      Provider<MyNotificationManager> myNotificationManagerProvider,
      Provider<PermissionManager> permissionsProvider) {
    return new Navigator_Factory(contextProvider, myNotificationManagerProvider, permissionsProvider);
  }

  /**
   * The argument order must match the Navigator constructor: context, notification manager, then
   * permission manager.
   */
  public static Navigator newInstance(Context context,
      MyNotificationManager myNotificationManager, PermissionManager permissions) {
    return new Navigator(context, myNotificationManager, permissions);
  }
}
