/*
 * Supplies Colors objects to Dagger by drawing a Context and a Preferences from their providers
 * each time get runs, then passing both to the Colors constructor through newInstance.
 */
package com.sms.messages.messanger.mmsmessages.common.util;

import android.content.Context;

import com.sms.messages.messanger.mmsmessages.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Colors_Factory implements Factory<Colors> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> prefsProvider;

  public Colors_Factory(Provider<Context> contextProvider, Provider<Preferences> prefsProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Colors get() {
    // Both providers are read anew on every call, and newInstance always calls the constructor, so
    // each get yields a fresh Colors rather than a cached one.
    return newInstance(contextProvider.get(), prefsProvider.get());
  }

  public static Colors_Factory create(Provider<Context> contextProvider,
      Provider<Preferences> prefsProvider) {
    return new Colors_Factory(contextProvider, prefsProvider);
  }

  public static Colors newInstance(Context context, Preferences prefs) {
    return new Colors(context, prefs);
  }
}
