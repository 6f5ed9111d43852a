/*
 * Supplies MarkUnFavorite to the Dagger graph by wrapping one ConversationRepository provider and
 * constructing a new MarkUnFavorite whenever get is called.
 */
package com.sms.messages.messanger.mmsmessages.interactor;

import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkUnFavorite_Factory implements Factory<MarkUnFavorite> {
  private final Provider<ConversationRepository> conversationRepoProvider;

  public MarkUnFavorite_Factory(Provider<ConversationRepository> conversationRepoProvider) {
    this.conversationRepoProvider = conversationRepoProvider;
  }

  @Override
  public MarkUnFavorite get() {
    // A fresh MarkUnFavorite is made per call, and whether the repository is shared depends on how
    // that provider is scoped.
    return new MarkUnFavorite(conversationRepoProvider.get());
  }

  public static MarkUnFavorite_Factory create(
      Provider<ConversationRepository> conversationRepoProvider) {
    return new MarkUnFavorite_Factory(conversationRepoProvider);
  }

  /**
   * Skips the provider for callers already holding a repository.
   */
  public static MarkUnFavorite newInstance(ConversationRepository conversationRepo) {
    return new MarkUnFavorite(conversationRepo);
  }
}
