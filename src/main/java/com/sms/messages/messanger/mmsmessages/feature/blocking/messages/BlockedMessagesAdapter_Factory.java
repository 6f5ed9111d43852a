/*
 * Produces BlockedMessagesAdapter instances for Dagger. On every get it draws a Context,
 * Preferences and DateFormatter from providers and passes them, in that order, to the adapter
 * constructor through newInstance.
 */
package com.sms.messages.messanger.mmsmessages.feature.blocking.messages;

import android.content.Context;

import com.sms.messages.messanger.mmsmessages.common.util.DateFormatter;
import com.sms.messages.messanger.mmsmessages.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockedMessagesAdapter_Factory implements Factory<BlockedMessagesAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> prefsProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  public BlockedMessagesAdapter_Factory(Provider<Context> contextProvider,
      Provider<Preferences> prefsProvider, Provider<DateFormatter> dateFormatterProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public BlockedMessagesAdapter get() {
    // No instance is cached here, so each get call builds a new adapter from freshly requested
    // dependencies.
    return newInstance(contextProvider.get(), prefsProvider.get(), dateFormatterProvider.get());
  }

  public static BlockedMessagesAdapter_Factory create(Provider<Context> contextProvider,
      Provider<Preferences> prefsProvider, Provider<DateFormatter> dateFormatterProvider) {
    // create only wraps the constructor. It stores the three providers without calling any of
    // them.
    return new BlockedMessagesAdapter_Factory(contextProvider, prefsProvider, dateFormatterProvider);
  }

  public static BlockedMessagesAdapter newInstance(Context context, Preferences prefs,
      DateFormatter dateFormatter) {
    return new BlockedMessagesAdapter(context, prefs, dateFormatter);
  }
}
