/*
 * Supplies Utils objects to Dagger: get takes a Context and a Preferences from their providers and
 * newInstance passes them to the Utils constructor, yielding a new Utils on every call.
 */
package com.sms.messages.messanger.mmsmessages.common.util;

import android.content.Context;

import com.sms.messages.messanger.mmsmessages.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Utils_Factory implements Factory<Utils> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> prefsProvider;

  public Utils_Factory(Provider<Context> contextProvider, Provider<Preferences> prefsProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Utils get() {
    return newInstance(contextProvider.get(), prefsProvider.get());
  }

  public static Utils_Factory create(Provider<Context> contextProvider,
      Provider<Preferences> prefsProvider) {
    return new Utils_Factory(contextProvider, prefsProvider);
  }

  /**
   * Static so the same construction can run without a factory, for example from a component that
   * already holds both values.
   */
  public static Utils newInstance(Context context, Preferences prefs) {
    return new Utils(context, prefs);
  }
}
