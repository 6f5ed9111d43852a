/*
 * Sets the prefs field on an RpDialog that already exists, taking the value from a Preferences
 * provider; create wraps the provider and injectMembers asks it for a value on every call.
 */
package com.sms.messages.messanger.mmsmessages.common.base;

import com.sms.messages.messanger.mmsmessages.util.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RpDialog_MembersInjector implements MembersInjector<RpDialog> {
  private final Provider<Preferences> prefsProvider;

  public RpDialog_MembersInjector(Provider<Preferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<RpDialog> create(Provider<Preferences> prefsProvider) {
    return new RpDialog_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(RpDialog instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Assigns the field directly, so prefs must stay visible to this package and cannot be private.
   */
  public static void injectPrefs(RpDialog instance, Preferences prefs) {
    instance.prefs = prefs;
  }
}
