/*
 * Supplies MarkUnspam objects to Dagger by pulling a ConversationRepository and a MarkRead from
 * the two providers it holds. The create method wraps providers in a factory, and newInstance
 * builds a MarkUnspam straight from ready objects.
 */
package com.sms.messages.messanger.mmsmessages.interactor;

import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkUnspam_Factory implements Factory<MarkUnspam> {
  private final Provider<ConversationRepository> conversationRepoProvider;

  private final Provider<MarkRead> markReadProvider;

  public MarkUnspam_Factory(Provider<ConversationRepository> conversationRepoProvider,
      Provider<MarkRead> markReadProvider) {
    this.conversationRepoProvider = conversationRepoProvider;
    this.markReadProvider = markReadProvider;
  }

  @Override
  public MarkUnspam get() {
    // Each call asks both providers again and returns a new MarkUnspam, so whether the repository
    // or MarkRead is shared between calls depends on how those providers are scoped.
    return new MarkUnspam(conversationRepoProvider.get(), markReadProvider.get());
  }

  public static MarkUnspam_Factory create(
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<MarkRead> markReadProvider) {
    return new MarkUnspam_Factory(conversationRepoProvider, markReadProvider);
  }

  public static MarkUnspam newInstance(ConversationRepository conversationRepo,
      MarkRead markRead) {
    return new MarkUnspam(conversationRepo, markRead);
  }
}
