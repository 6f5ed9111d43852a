/*
 * Supplies Synccount objects to Dagger from a single SyncRepository provider, either through get
 * or directly through newInstance.
 */
package com.sms.messages.messanger.mmsmessages.interactor;

import com.sms.messages.messanger.mmsmessages.repository.SyncRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Synccount_Factory implements Factory<Synccount> {
  private final Provider<SyncRepository> syncManagerProvider;

  public Synccount_Factory(Provider<SyncRepository> syncManagerProvider) {
    this.syncManagerProvider = syncManagerProvider;
  }

  @Override
  public Synccount get() {
    // Every call returns a new Synccount built around whatever repository the provider yields.
    return new Synccount(syncManagerProvider.get());
  }

  public static Synccount_Factory create(Provider<SyncRepository> syncManagerProvider) {
    return new Synccount_Factory(syncManagerProvider);
  }

  public static Synccount newInstance(SyncRepository syncManager) {
    return new Synccount(syncManager);
  }
}
