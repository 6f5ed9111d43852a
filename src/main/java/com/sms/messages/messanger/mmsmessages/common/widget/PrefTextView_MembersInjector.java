/*
 * Fills the two injected fields of a PrefTextView. injectMembers pulls one Preferences and one
 * TextViewStyler from the providers kept since construction, and writes each through its matching
 * static setter. The static setters can also be called on their own to assign a known instance
 * without any provider.
 */
package com.sms.messages.messanger.mmsmessages.common.widget;

import com.sms.messages.messanger.mmsmessages.common.util.TextViewStyler;
import com.sms.messages.messanger.mmsmessages.util.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrefTextView_MembersInjector implements MembersInjector<PrefTextView> {
  private final Provider<Preferences> prefsProvider;

  private final Provider<TextViewStyler> textViewStylerProvider;

  public PrefTextView_MembersInjector(Provider<Preferences> prefsProvider,
      Provider<TextViewStyler> textViewStylerProvider) {
    this.prefsProvider = prefsProvider;
    this.textViewStylerProvider = textViewStylerProvider;
  }

  public static MembersInjector<PrefTextView> create(Provider<Preferences> prefsProvider,
      Provider<TextViewStyler> textViewStylerProvider) {
    return new PrefTextView_MembersInjector(prefsProvider, textViewStylerProvider);
  }

  @Override
  public void injectMembers(PrefTextView instance) {
    // Preferences is assigned before the styler. Each call asks both providers again, so whether
    // views share instances depends only on the providers.
    injectPrefs(instance, prefsProvider.get());
    injectTextViewStyler(instance, textViewStylerProvider.get());
  }

  public static void injectPrefs(PrefTextView instance, Preferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectTextViewStyler(PrefTextView instance, TextViewStyler textViewStyler) {
    instance.textViewStyler = textViewStyler;
  }
}
