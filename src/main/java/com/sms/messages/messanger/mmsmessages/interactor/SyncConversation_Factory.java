/*
 * Supplies SyncConversation objects to Dagger from a SyncRepository provider and an UpdateBadge
 * provider. The create method wraps providers in a factory, and newInstance builds directly from
 * given objects.
 */
package com.sms.messages.messanger.mmsmessages.interactor;

import com.sms.messages.messanger.mmsmessages.repository.SyncRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncConversation_Factory implements Factory<SyncConversation> {
  private final Provider<SyncRepository> syncManagerProvider;

  private final Provider<UpdateBadge> updateBadgeProvider;

  public SyncConversation_Factory(Provider<SyncRepository> syncManagerProvider,
      Provider<UpdateBadge> updateBadgeProvider) {
    this.syncManagerProvider = syncManagerProvider;
    this.updateBadgeProvider = updateBadgeProvider;
  }

  @Override
  public SyncConversation get() {
    // A new SyncConversation is built on every call; the repository and badge updater it gets are
    // whatever their providers return at that moment.
    return new SyncConversation(syncManagerProvider.get(), updateBadgeProvider.get());
  }

  public static SyncConversation_Factory create(Provider<SyncRepository> syncManagerProvider,
      Provider<UpdateBadge> updateBadgeProvider) {
    return new SyncConversation_Factory(syncManagerProvider, updateBadgeProvider);
  }

  public static SyncConversation newInstance(SyncRepository syncManager, UpdateBadge updateBadge) {
    return new SyncConversation(syncManager, updateBadge);
  }
}
