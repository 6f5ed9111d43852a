/*
 * Creates ReceipntAdapter instances, which need no dependencies. create() always returns one
 * shared stateless factory, while each get() builds a new adapter.
 */
package com.sms.messages.messanger.mmsmessages.feature.compose.editing;

import dagger.internal.Factory;

public final class ReceipntAdapter_Factory implements Factory<ReceipntAdapter> {
  private static final ReceipntAdapter_Factory INSTANCE = new ReceipntAdapter_Factory();

  @Override
  public ReceipntAdapter get() {
    return newInstance();
  }

  public static ReceipntAdapter_Factory create() {
    return INSTANCE;
  }

  public static ReceipntAdapter newInstance() {
    return new ReceipntAdapter();
  }
}
