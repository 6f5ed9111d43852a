/*
 * Builds UserInfoManager for Dagger from three providers: a Context, an ApiQueueManager and a
 * PermissionManager. get() resolves each provider in that order and hands the values to
 * newInstance, which calls the constructor in the same order.
 */
package com.sms.messages.messanger.mmsmessages.feature.data.permissiondata;

import android.content.Context;

import com.sms.messages.messanger.mmsmessages.manager.PermissionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserInfoManager_Factory implements Factory<UserInfoManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiQueueManager> apiQueueManagerProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  public UserInfoManager_Factory(Provider<Context> contextProvider,
      Provider<ApiQueueManager> apiQueueManagerProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    this.contextProvider = contextProvider;
    this.apiQueueManagerProvider = apiQueueManagerProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public UserInfoManager get() {
    // The providers are resolved on every call, so two get() calls produce separate
    // UserInfoManager objects, each with dependencies fetched anew.
    return newInstance(contextProvider.get(), apiQueueManagerProvider.get(), permissionManagerProvider.get());
  }

  public static UserInfoManager_Factory create(Provider<Context> contextProvider,
      Provider<ApiQueueManager> apiQueueManagerProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    return new UserInfoManager_Factory(contextProvider, apiQueueManagerProvider, permissionManagerProvider);
  }

  // The argument order must match the constructor's: context, then queue manager, then permission
  // manager. Swapping them would not compile only where the types differ.
  public static UserInfoManager newInstance(Context context, ApiQueueManager apiQueueManager,
      PermissionManager permissionManager) {
    return new UserInfoManager(context, apiQueueManager, permissionManager);
  }
}
