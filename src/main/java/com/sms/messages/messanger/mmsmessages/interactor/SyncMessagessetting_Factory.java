/*
 * Supplies SyncMessagessetting objects to Dagger from three providers held in final fields: a
 * SyncRepository, an Android Context and an UpdateBadge. The create method wraps the providers in
 * a factory, while newInstance takes ready objects and uses no provider.
 */
package com.sms.messages.messanger.mmsmessages.interactor;

import android.content.Context;

import com.sms.messages.messanger.mmsmessages.repository.SyncRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncMessagessetting_Factory implements Factory<SyncMessagessetting> {
  private final Provider<SyncRepository> syncManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UpdateBadge> updateBadgeProvider;

  public SyncMessagessetting_Factory(Provider<SyncRepository> syncManagerProvider,
      Provider<Context> contextProvider, Provider<UpdateBadge> updateBadgeProvider) {
    this.syncManagerProvider = syncManagerProvider;
    this.contextProvider = contextProvider;
    this.updateBadgeProvider = updateBadgeProvider;
  }

  @Override
  public SyncMessagessetting get() {
    // Each call fetches all three dependencies afresh and passes them in constructor order; which
    // Context arrives depends on how the Context binding is set up.
    return new SyncMessagessetting(syncManagerProvider.get(), contextProvider.get(), updateBadgeProvider.get());
  }

  public static SyncMessagessetting_Factory create(Provider<SyncRepository> syncManagerProvider,
      Provider<Context> contextProvider, Provider<UpdateBadge> updateBadgeProvider) {
    return new SyncMessagessetting_Factory(syncManagerProvider, contextProvider, updateBadgeProvider);
  }

  public static SyncMessagessetting newInstance(SyncRepository syncManager, Context context,
      UpdateBadge updateBadge) {
    return new SyncMessagessetting(syncManager, context, updateBadge);
  }
}
