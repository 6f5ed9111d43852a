/*
 * Supplies MarkFavorite to the Dagger graph by wrapping a single ConversationRepository provider
 * and constructing a new MarkFavorite on each get.
 */
package com.sms.messages.messanger.mmsmessages.interactor;

import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkFavorite_Factory implements Factory<MarkFavorite> {
  private final Provider<ConversationRepository> conversationRepoProvider;

  public MarkFavorite_Factory(Provider<ConversationRepository> conversationRepoProvider) {
    this.conversationRepoProvider = conversationRepoProvider;
  }

  @Override
  public MarkFavorite get() {
    // A new MarkFavorite is made on every call, while the repository's reuse depends on that
    // provider's scope.
    return new MarkFavorite(conversationRepoProvider.get());
  }

  public static MarkFavorite_Factory create(
      Provider<ConversationRepository> conversationRepoProvider) {
    return new MarkFavorite_Factory(conversationRepoProvider);
  }

  /**
   * Builds directly from an already obtained repository, bypassing the provider.
   */
  public static MarkFavorite newInstance(ConversationRepository conversationRepo) {
    return new MarkFavorite(conversationRepo);
  }
}
