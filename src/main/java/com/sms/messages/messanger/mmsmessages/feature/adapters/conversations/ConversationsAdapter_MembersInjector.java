/*
 * Sets the utli field of a ConversationsAdapter that already exists. injectMembers takes the value
 * from a stored provider, while the static injectUtli takes it directly;
 * ConversationsAdapter_Factory.get() calls injectUtli itself.
 */
package com.sms.messages.messanger.mmsmessages.feature.adapters.conversations;

import com.sms.messages.messanger.mmsmessages.common.util.Utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationsAdapter_MembersInjector implements MembersInjector<ConversationsAdapter> {
  private final Provider<Utils> utliProvider;

  public ConversationsAdapter_MembersInjector(Provider<Utils> utliProvider) {
    this.utliProvider = utliProvider;
  }

  public static MembersInjector<ConversationsAdapter> create(Provider<Utils> utliProvider) {
    return new ConversationsAdapter_MembersInjector(utliProvider);
  }

  @Override
  public void injectMembers(ConversationsAdapter instance) {
    injectUtli(instance, utliProvider.get());
  }

  public static void injectUtli(ConversationsAdapter instance, Utils utli) {
    // This is a plain field write, so utli must be visible from this package.
    instance.utli = utli;
  }
}
