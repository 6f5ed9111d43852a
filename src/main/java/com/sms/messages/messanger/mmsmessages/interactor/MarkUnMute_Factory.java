/*
 * Supplies MarkUnMute to the Dagger graph from a single ConversationRepository provider, creating
 * a new MarkUnMute on every get.
 */
package com.sms.messages.messanger.mmsmessages.interactor;

import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkUnMute_Factory implements Factory<MarkUnMute> {
  private final Provider<ConversationRepository> conversationRepoProvider;

  public MarkUnMute_Factory(Provider<ConversationRepository> conversationRepoProvider) {
    this.conversationRepoProvider = conversationRepoProvider;
  }

  @Override
  public MarkUnMute get() {
    // The repository is requested again on each call, so reuse depends on the provider's scope.
    return new MarkUnMute(conversationRepoProvider.get());
  }

  public static MarkUnMute_Factory create(
      Provider<ConversationRepository> conversationRepoProvider) {
    return new MarkUnMute_Factory(conversationRepoProvider);
  }

  /**
   * Direct construction path that bypasses the provider.
   */
  public static MarkUnMute newInstance(ConversationRepository conversationRepo) {
    return new MarkUnMute(conversationRepo);
  }
}
