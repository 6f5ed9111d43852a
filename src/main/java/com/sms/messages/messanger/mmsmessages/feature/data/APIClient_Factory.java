/*
 * Creates an APIClient from a Context obtained through the held provider. Each get() call
 * constructs a new client, and newInstance is the direct path when a Context is already at hand.
 */
package com.sms.messages.messanger.mmsmessages.feature.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class APIClient_Factory implements Factory<APIClient> {
  private final Provider<Context> contextProvider;

  public APIClient_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public APIClient get() {
    return newInstance(contextProvider.get());
  }

  public static APIClient_Factory create(Provider<Context> contextProvider) {
    return new APIClient_Factory(contextProvider);
  }

  public static APIClient newInstance(Context context) {
    return new APIClient(context);
  }
}
