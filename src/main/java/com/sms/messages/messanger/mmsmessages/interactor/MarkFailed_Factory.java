/*
 * Builds MarkFailed for the Dagger graph. Two providers are held, one for the message repository
 * and one for the notification manager, and each get call resolves them into the constructor.
 */
package com.sms.messages.messanger.mmsmessages.interactor;

import com.sms.messages.messanger.mmsmessages.manager.MyNotificationManager;
import com.sms.messages.messanger.mmsmessages.repository.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkFailed_Factory implements Factory<MarkFailed> {
  private final Provider<MessageRepository> messageRepoProvider;

  private final Provider<MyNotificationManager> myNotificationManagerProvider;

  /**
   * The constructor only stores the providers; nothing is resolved until get runs.
   */
  public MarkFailed_Factory(Provider<MessageRepository> messageRepoProvider,
      Provider<MyNotificationManager> myNotificationManagerProvider) {
    this.messageRepoProvider = messageRepoProvider;
    this.myNotificationManagerProvider = myNotificationManagerProvider;
  }

  @Override
  public MarkFailed get() {
    // Both providers are asked on every call. Whether the repository and manager are shared or new
    // therefore depends on their own binding scopes. The argument order must match the MarkFailed
    // constructor.
    return new MarkFailed(messageRepoProvider.get(), myNotificationManagerProvider.get());
  }

  public static MarkFailed_Factory create(Provider<MessageRepository> messageRepoProvider,
      Provider<MyNotificationManager> myNotificationManagerProvider) {
    return new MarkFailed_Factory(messageRepoProvider, myNotificationManagerProvider);
  }

  /**
   * Skips providers entirely for callers that already hold both dependencies.
   */
  public static MarkFailed newInstance(MessageRepository messageRepo,
      MyNotificationManager myNotificationManager) {
    return new MarkFailed(messageRepo, myNotificationManager);
  }
}
