/*
 * Fills the utli field of an existing MessagesAdapter with a Utils instance from its provider.
 * injectMembers resolves the provider once per call and hands the value to injectUtli, which
 * writes the field directly, so that field must stay accessible from this package.
 */
package com.sms.messages.messanger.mmsmessages.feature.compose;

import com.sms.messages.messanger.mmsmessages.common.util.Utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagesAdapter_MembersInjector implements MembersInjector<MessagesAdapter> {
  private final Provider<Utils> utliProvider;

  public MessagesAdapter_MembersInjector(Provider<Utils> utliProvider) {
    this.utliProvider = utliProvider;
  }

  public static MembersInjector<MessagesAdapter> create(Provider<Utils> utliProvider) {
    return new MessagesAdapter_MembersInjector(utliProvider);
  }

  @Override
  public void injectMembers(MessagesAdapter instance) {
    injectUtli(instance, utliProvider.get());
  }

  public static void injectUtli(MessagesAdapter instance, Utils utli) {
    instance.utli = utli;
  }
}
