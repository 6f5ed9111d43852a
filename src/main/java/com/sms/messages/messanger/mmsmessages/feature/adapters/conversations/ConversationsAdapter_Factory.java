/*
 * Builds ConversationsAdapter instances for Dagger from six providers. get() takes a value from
 * each provider and passes five of them to the constructor. It then sets utli through
 * ConversationsAdapter_MembersInjector, so every adapter returned by get() has all six
 * dependencies in place. create() only wraps the providers. newInstance() builds from values
 * already in hand and skips the utli step.
 */
package com.sms.messages.messanger.mmsmessages.feature.adapters.conversations;

import android.content.Context;

import com.sms.messages.messanger.mmsmessages.common.util.DateFormatter;
import com.sms.messages.messanger.mmsmessages.common.util.Navigator;
import com.sms.messages.messanger.mmsmessages.common.util.Utils;
import com.sms.messages.messanger.mmsmessages.repository.MessageRepository;
import com.sms.messages.messanger.mmsmessages.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationsAdapter_Factory implements Factory<ConversationsAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<Preferences> prefsProvider;

  private final Provider<MessageRepository> messageRepoProvider;

  /**
   * Kept apart from the other five because Utils is not a constructor argument; it is assigned to
   * a field after construction.
   */
  private final Provider<Utils> utliProvider;

  public ConversationsAdapter_Factory(Provider<Context> contextProvider,
      Provider<DateFormatter> dateFormatterProvider, Provider<Navigator> navigatorProvider,
      Provider<Preferences> prefsProvider, Provider<MessageRepository> messageRepoProvider,
      Provider<Utils> utliProvider) {
    this.contextProvider = contextProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.navigatorProvider = navigatorProvider;
    this.prefsProvider = prefsProvider;
    this.messageRepoProvider = messageRepoProvider;
    this.utliProvider = utliProvider;
  }

  @Override
  public ConversationsAdapter get() {
    // Each call asks every provider again, so whether the context, formatter, navigator,
    // preferences and repository are shared between adapters depends on how those providers are
    // scoped.
    ConversationsAdapter instance = new ConversationsAdapter(contextProvider.get(), dateFormatterProvider.get(), navigatorProvider.get(), prefsProvider.get(), messageRepoProvider.get());
    // This runs only after the constructor returns, so utli is still unset while
    // ConversationsAdapter's constructor body executes.
    ConversationsAdapter_MembersInjector.injectUtli(instance, utliProvider.get());
    return instance;
  }

  public static ConversationsAdapter_Factory create(Provider<Context> contextProvider,
      Provider<DateFormatter> dateFormatterProvider, Provider<Navigator> navigatorProvider,
      Provider<Preferences> prefsProvider, Provider<MessageRepository> messageRepoProvider,
      Provider<Utils> utliProvider) {
    return new ConversationsAdapter_Factory(contextProvider, dateFormatterProvider, navigatorProvider, prefsProvider, messageRepoProvider, utliProvider);
  }

  /**
   * The adapter returned here has no utli; a caller that needs it must follow up with
   * ConversationsAdapter_MembersInjector.injectUtli.
   */
  public static ConversationsAdapter newInstance(Context context, DateFormatter dateFormatter,
      Navigator navigator, Preferences prefs, MessageRepository messageRepo) {
    return new ConversationsAdapter(context, dateFormatter, navigator, prefs, messageRepo);
  }
}
