/*
 * Supplies MarkSpam to the Dagger graph. A conversation repository provider and a MarkRead
 * provider are held, and both are resolved into a new MarkSpam on each get.
 */
package com.sms.messages.messanger.mmsmessages.interactor;

import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkSpam_Factory implements Factory<MarkSpam> {
  private final Provider<ConversationRepository> conversationRepoProvider;

  /**
   * MarkRead comes from the graph as an interactor, so its own dependencies are built whenever
   * this provider creates one.
   */
  private final Provider<MarkRead> markReadProvider;

  public MarkSpam_Factory(Provider<ConversationRepository> conversationRepoProvider,
      Provider<MarkRead> markReadProvider) {
    this.conversationRepoProvider = conversationRepoProvider;
    this.markReadProvider = markReadProvider;
  }

  @Override
  public MarkSpam get() {
    // The repository comes first and MarkRead second, matching the MarkSpam constructor; each call
    // yields a separate MarkSpam.
    return new MarkSpam(conversationRepoProvider.get(), markReadProvider.get());
  }

  public static MarkSpam_Factory create(Provider<ConversationRepository> conversationRepoProvider,
      Provider<MarkRead> markReadProvider) {
    return new MarkSpam_Factory(conversationRepoProvider, markReadProvider);
  }

  /**
   * Builds directly from dependencies the caller already holds.
   */
  public static MarkSpam newInstance(ConversationRepository conversationRepo, MarkRead markRead) {
    return new MarkSpam(conversationRepo, markRead);
  }
}
