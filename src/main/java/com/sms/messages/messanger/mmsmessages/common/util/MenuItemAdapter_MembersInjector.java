/*
 * Sets the prefs field of an existing MenuItemAdapter from a Preferences provider;
 * MenuItemAdapter_Factory calls injectPrefs directly after construction, while injectMembers
 * serves adapters built elsewhere.
 */
package com.sms.messages.messanger.mmsmessages.common.util;

import com.sms.messages.messanger.mmsmessages.util.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuItemAdapter_MembersInjector implements MembersInjector<MenuItemAdapter> {
  private final Provider<Preferences> prefsProvider;

  public MenuItemAdapter_MembersInjector(Provider<Preferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<MenuItemAdapter> create(Provider<Preferences> prefsProvider) {
    return new MenuItemAdapter_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(MenuItemAdapter instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Plain field write with no null check, so a null Preferences is stored as is.
   */
  public static void injectPrefs(MenuItemAdapter instance, Preferences prefs) {
    instance.prefs = prefs;
  }
}
