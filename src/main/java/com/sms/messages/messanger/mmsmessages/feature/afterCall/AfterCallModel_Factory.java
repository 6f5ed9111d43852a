/*
 * Supplies AfterCallModel objects for Dagger and holds one provider for each constructor argument.
 * get() reads all seven providers and passes their values in the constructor's declared order:
 * mark all seen, migrate preferences, conversation repository, delete conversations, mark
 * archived, mark unarchived and preferences. create() only wraps the providers and reads none of
 * them. newInstance() skips the providers and calls the constructor with values already in hand.
 * Nothing is cached here, so how long a model lives is decided by whoever calls get(), for example
 * CdofragmentModule_ProvideMainViewModelFactory, which reads an AfterCallModel provider on every
 * call.
 */
package com.sms.messages.messanger.mmsmessages.feature.afterCall;

import com.sms.messages.messanger.mmsmessages.interactor.DeleteConversations;
import com.sms.messages.messanger.mmsmessages.interactor.MarkAllSeen;
import com.sms.messages.messanger.mmsmessages.interactor.MarkArchived;
import com.sms.messages.messanger.mmsmessages.interactor.MarkUnarchived;
import com.sms.messages.messanger.mmsmessages.interactor.MigratePreferences;
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository;
import com.sms.messages.messanger.mmsmessages.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AfterCallModel_Factory implements Factory<AfterCallModel> {
  private final Provider<MarkAllSeen> markAllSeenProvider;

  private final Provider<MigratePreferences> migratePreferencesProvider;

  private final Provider<ConversationRepository> conversationRepoProvider;

  private final Provider<DeleteConversations> deleteConversationsProvider;

  private final Provider<MarkArchived> markArchivedProvider;

  private final Provider<MarkUnarchived> markUnarchivedProvider;

  private final Provider<Preferences> prefsProvider;

  public AfterCallModel_Factory(Provider<MarkAllSeen> markAllSeenProvider,
      Provider<MigratePreferences> migratePreferencesProvider,
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<DeleteConversations> deleteConversationsProvider,
      Provider<MarkArchived> markArchivedProvider,
      Provider<MarkUnarchived> markUnarchivedProvider, Provider<Preferences> prefsProvider) {
    this.markAllSeenProvider = markAllSeenProvider;
    this.migratePreferencesProvider = migratePreferencesProvider;
    this.conversationRepoProvider = conversationRepoProvider;
    this.deleteConversationsProvider = deleteConversationsProvider;
    this.markArchivedProvider = markArchivedProvider;
    this.markUnarchivedProvider = markUnarchivedProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AfterCallModel get() {
    // Each call builds a new AfterCallModel and reads every provider once, so the providers'
    // scoping decides whether the interactors, repository and preferences are shared between
    // models.
    return new AfterCallModel(markAllSeenProvider.get(), migratePreferencesProvider.get(), conversationRepoProvider.get(), deleteConversationsProvider.get(), markArchivedProvider.get(), markUnarchivedProvider.get(), prefsProvider.get());
  }

  public static AfterCallModel_Factory create(Provider<MarkAllSeen> markAllSeenProvider,
      Provider<MigratePreferences> migratePreferencesProvider,
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<DeleteConversations> deleteConversationsProvider,
      Provider<MarkArchived> markArchivedProvider,
      Provider<MarkUnarchived> markUnarchivedProvider, Provider<Preferences> prefsProvider) {
    // Static entry point equivalent to the constructor; no provider is read until get() is called.
    return new AfterCallModel_Factory(markAllSeenProvider, migratePreferencesProvider, conversationRepoProvider, deleteConversationsProvider, markArchivedProvider, markUnarchivedProvider, prefsProvider);
  }

  /**
   * Builds directly from the given instances, for callers that already hold every dependency and
   * need no Provider indirection.
   */
  public static AfterCallModel newInstance(MarkAllSeen markAllSeen,
      MigratePreferences migratePreferences, ConversationRepository conversationRepo,
      DeleteConversations deleteConversations, MarkArchived markArchived,
      MarkUnarchived markUnarchived, Preferences prefs) {
    return new AfterCallModel(markAllSeen, migratePreferences, conversationRepo, deleteConversations, markArchived, markUnarchived, prefs);
  }
}
