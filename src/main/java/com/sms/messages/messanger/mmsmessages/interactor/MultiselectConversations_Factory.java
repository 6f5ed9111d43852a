/*
 * Supplies MultiselectConversations objects to Dagger from three held providers: one for the
 * conversation repository, one for the notification manager and one for the badge updater. The
 * providers are fixed in final fields at construction, and nothing is fetched until get runs. The
 * create method builds the factory itself from providers, and newInstance skips providers
 * entirely.
 */
package com.sms.messages.messanger.mmsmessages.interactor;

import com.sms.messages.messanger.mmsmessages.manager.MyNotificationManager;
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiselectConversations_Factory implements Factory<MultiselectConversations> {
  private final Provider<ConversationRepository> conversationRepoProvider;

  private final Provider<MyNotificationManager> myNotificationManagerProvider;

  private final Provider<UpdateBadge> updateBadgeProvider;

  public MultiselectConversations_Factory(
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<MyNotificationManager> myNotificationManagerProvider,
      Provider<UpdateBadge> updateBadgeProvider) {
    this.conversationRepoProvider = conversationRepoProvider;
    this.myNotificationManagerProvider = myNotificationManagerProvider;
    this.updateBadgeProvider = updateBadgeProvider;
  }

  @Override
  public MultiselectConversations get() {
    // Asks each provider once per call, in the same order as the constructor's parameters, and
    // returns a new MultiselectConversations each time; a provider scoped as a singleton hands
    // back the same dependency on every call.
    return new MultiselectConversations(conversationRepoProvider.get(), myNotificationManagerProvider.get(), updateBadgeProvider.get());
  }

  public static MultiselectConversations_Factory create(
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<MyNotificationManager> myNotificationManagerProvider,
      Provider<UpdateBadge> updateBadgeProvider) {
    return new MultiselectConversations_Factory(conversationRepoProvider, myNotificationManagerProvider, updateBadgeProvider);
  }

  /**
   * Used when the caller already holds the three dependencies, for example in tests; no provider
   * is touched.
   */
  public static MultiselectConversations newInstance(ConversationRepository conversationRepo,
      MyNotificationManager myNotificationManager, UpdateBadge updateBadge) {
    return new MultiselectConversations(conversationRepo, myNotificationManager, updateBadge);
  }
}
