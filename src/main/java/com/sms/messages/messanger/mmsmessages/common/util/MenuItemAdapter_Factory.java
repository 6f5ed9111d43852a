/*
 * Creates MenuItemAdapter objects in two steps: newInstance runs the constructor with a Context, a
 * Colors and a Preferences, then MenuItemAdapter_MembersInjector.injectPrefs sets the adapter's
 * prefs field, with one Preferences provider feeding both.
 */
package com.sms.messages.messanger.mmsmessages.common.util;

import android.content.Context;

import com.sms.messages.messanger.mmsmessages.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuItemAdapter_Factory implements Factory<MenuItemAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<Colors> colorsProvider;

  private final Provider<Preferences> prefsAndPreferencesProvider;

  public MenuItemAdapter_Factory(Provider<Context> contextProvider,
      Provider<Colors> colorsProvider, Provider<Preferences> prefsAndPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.colorsProvider = colorsProvider;
    this.prefsAndPreferencesProvider = prefsAndPreferencesProvider;
  }

  @Override
  public MenuItemAdapter get() {
    MenuItemAdapter instance = newInstance(contextProvider.get(), colorsProvider.get(), prefsAndPreferencesProvider.get());
    // Runs after construction, so code in the MenuItemAdapter constructor still sees prefs unset;
    // the provider is asked a second time here, so the field and the constructor argument are the
    // same object only if the binding hands out one shared instance.
    MenuItemAdapter_MembersInjector.injectPrefs(instance, prefsAndPreferencesProvider.get());
    return instance;
  }

  public static MenuItemAdapter_Factory create(Provider<Context> contextProvider,
      Provider<Colors> colorsProvider, Provider<Preferences> prefsAndPreferencesProvider) {
    return new MenuItemAdapter_Factory(contextProvider, colorsProvider, prefsAndPreferencesProvider);
  }

  public static MenuItemAdapter newInstance(Context context, Colors colors, Preferences preferences) {
    return new MenuItemAdapter(context, colors, preferences);
  }
}
