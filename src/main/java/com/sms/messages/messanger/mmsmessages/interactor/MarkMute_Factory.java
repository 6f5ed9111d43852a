/*
 * Supplies MarkMute to the Dagger graph. A conversation repository provider and a MarkRead
 * provider are combined, and each get call resolves them into a new MarkMute.
 */
package com.sms.messages.messanger.mmsmessages.interactor;

import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkMute_Factory implements Factory<MarkMute> {
  private final Provider<ConversationRepository> conversationRepoProvider;

  /**
   * MarkRead is itself an injected interactor here, so building MarkMute also pulls in whatever
   * MarkRead depends on.
   */
  private final Provider<MarkRead> markReadProvider;

  public MarkMute_Factory(Provider<ConversationRepository> conversationRepoProvider,
      Provider<MarkRead> markReadProvider) {
    this.conversationRepoProvider = conversationRepoProvider;
    this.markReadProvider = markReadProvider;
  }

  @Override
  public MarkMute get() {
    // Order matters: the repository first, then MarkRead, matching the MarkMute constructor.
    return new MarkMute(conversationRepoProvider.get(), markReadProvider.get());
  }

  /**
   * Returns an unresolved wrapper; dependency creation is deferred to get.
   */
  public static MarkMute_Factory create(Provider<ConversationRepository> conversationRepoProvider,
      Provider<MarkRead> markReadProvider) {
    return new MarkMute_Factory(conversationRepoProvider, markReadProvider);
  }

  public static MarkMute newInstance(ConversationRepository conversationRepo, MarkRead markRead) {
    return new MarkMute(conversationRepo, markRead);
  }
}
