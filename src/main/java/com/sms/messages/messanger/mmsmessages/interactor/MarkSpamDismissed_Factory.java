/*
 * Supplies MarkSpamDismissed to the Dagger graph. Three providers are held: a conversation
 * repository, an UpdateBadge interactor and a ShortcutManager. They are resolved together on each
 * get into a new MarkSpamDismissed.
 */
package com.sms.messages.messanger.mmsmessages.interactor;

import com.sms.messages.messanger.mmsmessages.manager.ShortcutManager;
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkSpamDismissed_Factory implements Factory<MarkSpamDismissed> {
  private final Provider<ConversationRepository> conversationRepoProvider;

  /**
   * UpdateBadge is another injected interactor, so resolving it builds its own dependency chain
   * too.
   */
  private final Provider<UpdateBadge> updateBadgeProvider;

  private final Provider<ShortcutManager> shortcutManagerProvider;

  public MarkSpamDismissed_Factory(Provider<ConversationRepository> conversationRepoProvider,
      Provider<UpdateBadge> updateBadgeProvider, Provider<ShortcutManager> shortcutManagerProvider) {
    this.conversationRepoProvider = conversationRepoProvider;
    this.updateBadgeProvider = updateBadgeProvider;
    this.shortcutManagerProvider = shortcutManagerProvider;
  }

  @Override
  public MarkSpamDismissed get() {
    // Providers are resolved left to right in the constructor's parameter order: repository, badge
    // updater, then shortcut manager. A new MarkSpamDismissed results on every call.
    return new MarkSpamDismissed(conversationRepoProvider.get(), updateBadgeProvider.get(), shortcutManagerProvider.get());
  }

  /**
   * Stores the three providers without resolving them; creation waits until get.
   */
  public static MarkSpamDismissed_Factory create(
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<UpdateBadge> updateBadgeProvider, Provider<ShortcutManager> shortcutManagerProvider) {
    return new MarkSpamDismissed_Factory(conversationRepoProvider, updateBadgeProvider, shortcutManagerProvider);
  }

  /**
   * Bypasses providers when all three dependencies are already available.
   */
  public static MarkSpamDismissed newInstance(ConversationRepository conversationRepo,
      UpdateBadge updateBadge, ShortcutManager shortcutManager) {
    return new MarkSpamDismissed(conversationRepo, updateBadge, shortcutManager);
  }
}
