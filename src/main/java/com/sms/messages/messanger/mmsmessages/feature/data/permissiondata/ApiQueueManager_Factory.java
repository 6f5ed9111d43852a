/*
 * Builds ApiQueueManager instances for Dagger. The factory holds providers for a Context and an
 * APIClient, and each get() takes one value from each provider and passes them to the constructor
 * through newInstance.
 */
package com.sms.messages.messanger.mmsmessages.feature.data.permissiondata;

import android.content.Context;

import com.sms.messages.messanger.mmsmessages.feature.data.APIClient;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiQueueManager_Factory implements Factory<ApiQueueManager> {
  private final Provider<Context> contextProvider;

  private final Provider<APIClient> apiClientProvider;

  public ApiQueueManager_Factory(Provider<Context> contextProvider,
      Provider<APIClient> apiClientProvider) {
    this.contextProvider = contextProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public ApiQueueManager get() {
    // Nothing is cached here: every call constructs a new ApiQueueManager from freshly fetched
    // dependencies.
    return newInstance(contextProvider.get(), apiClientProvider.get());
  }

  public static ApiQueueManager_Factory create(Provider<Context> contextProvider,
      Provider<APIClient> apiClientProvider) {
    return new ApiQueueManager_Factory(contextProvider, apiClientProvider);
  }

  // Static, so the same construction can be called directly with ready values and no providers.
  public static ApiQueueManager newInstance(Context context, APIClient apiClient) {
    return new ApiQueueManager(context, apiClient);
  }
}
