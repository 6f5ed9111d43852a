/*
 * Assigns the Preferences field of a PreferenceView from a stored provider. create and the
 * constructor only keep the provider, and nothing is written until injectMembers runs.
 * injectMembers asks the provider on every call and passes the value to the static injectPrefs,
 * which can also set a given instance directly.
 */
package com.sms.messages.messanger.mmsmessages.common.widget;

import com.sms.messages.messanger.mmsmessages.util.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreferenceView_MembersInjector implements MembersInjector<PreferenceView> {
  private final Provider<Preferences> prefsProvider;

  public PreferenceView_MembersInjector(Provider<Preferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<PreferenceView> create(Provider<Preferences> prefsProvider) {
    return new PreferenceView_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(PreferenceView instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(PreferenceView instance, Preferences prefs) {
    instance.prefs = prefs;
  }
}
