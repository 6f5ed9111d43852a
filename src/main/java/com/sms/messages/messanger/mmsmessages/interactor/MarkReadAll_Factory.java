/*
 * Supplies MarkReadAll to the Dagger graph from a single MessageRepository provider, creating a
 * new MarkReadAll on every get.
 */
package com.sms.messages.messanger.mmsmessages.interactor;

import com.sms.messages.messanger.mmsmessages.repository.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkReadAll_Factory implements Factory<MarkReadAll> {
  private final Provider<MessageRepository> messageRepoProvider;

  public MarkReadAll_Factory(Provider<MessageRepository> messageRepoProvider) {
    this.messageRepoProvider = messageRepoProvider;
  }

  @Override
  public MarkReadAll get() {
    // The repository is fetched on each call, so sharing follows that provider's scope, not this
    // factory.
    return new MarkReadAll(messageRepoProvider.get());
  }

  public static MarkReadAll_Factory create(Provider<MessageRepository> messageRepoProvider) {
    return new MarkReadAll_Factory(messageRepoProvider);
  }

  /**
   * Direct construction path for callers already holding a repository.
   */
  public static MarkReadAll newInstance(MessageRepository messageRepo) {
    return new MarkReadAll(messageRepo);
  }
}
