/*
 * Dagger factory that builds an RpDialog in two steps: the constructor receives a Context and a
 * MenuItemAdapter, and then the Preferences field is filled through RpDialog_MembersInjector.
 */
package com.sms.messages.messanger.mmsmessages.common.base;

import android.content.Context;

import com.sms.messages.messanger.mmsmessages.common.util.MenuItemAdapter;
import com.sms.messages.messanger.mmsmessages.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RpDialog_Factory implements Factory<RpDialog> {
  private final Provider<Context> contextProvider;

  private final Provider<MenuItemAdapter> adapterProvider;

  private final Provider<Preferences> prefsProvider;

  public RpDialog_Factory(
      Provider<Context> contextProvider,
      Provider<MenuItemAdapter> adapterProvider,
      Provider<Preferences> prefsProvider) {
    this.contextProvider = contextProvider;
    this.adapterProvider = adapterProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public RpDialog get() {
    // Prefs is injected only after construction, so the RpDialog constructor runs before prefs is
    // assigned and cannot rely on it.
    RpDialog instance = newInstance(contextProvider.get(), adapterProvider.get());
    RpDialog_MembersInjector.injectPrefs(instance, prefsProvider.get());
    return instance;
  }

  public static RpDialog_Factory create(
      Provider<Context> contextProvider,
      Provider<MenuItemAdapter> adapterProvider,
      Provider<Preferences> prefsProvider) {
    return new RpDialog_Factory(contextProvider, adapterProvider, prefsProvider);
  }

  /**
   * Unlike get, this builds the dialog without setting prefs; a caller using it directly has to
   * call RpDialog_MembersInjector.injectPrefs before anything reads that field.
   */
  public static RpDialog newInstance(Context context, MenuItemAdapter adapter) {
    return new RpDialog(context, adapter);
  }
}
