/*
 * Builds a ConversationMemberAdapter from a Context and a Navigator. Both providers are fixed at
 * construction and queried on every get(), Context first and then Navigator, and the results go to
 * newInstance, which calls the adapter constructor in that same argument order. Each call returns
 * a new adapter.
 */
package com.sms.messages.messanger.mmsmessages.feature.conversationinfo;

import android.content.Context;

import com.sms.messages.messanger.mmsmessages.common.util.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationMemberAdapter_Factory implements Factory<ConversationMemberAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  public ConversationMemberAdapter_Factory(Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ConversationMemberAdapter get() {
    return newInstance(contextProvider.get(), navigatorProvider.get());
  }

  public static ConversationMemberAdapter_Factory create(Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider) {
    return new ConversationMemberAdapter_Factory(contextProvider, navigatorProvider);
  }

  public static ConversationMemberAdapter newInstance(Context context, Navigator navigator) {
    return new ConversationMemberAdapter(context, navigator);
  }
}
