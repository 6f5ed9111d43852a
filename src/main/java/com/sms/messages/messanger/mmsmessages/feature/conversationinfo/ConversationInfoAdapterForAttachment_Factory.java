/*
 * Builds a ConversationInfoAdapterForAttachment from an Android Context. get() resolves the
 * Context from its provider on each call and passes it to newInstance, so every call yields a
 * separate adapter, and which Context arrives depends on how the provider is bound.
 */
package com.sms.messages.messanger.mmsmessages.feature.conversationinfo;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationInfoAdapterForAttachment_Factory implements Factory<ConversationInfoAdapterForAttachment> {
  private final Provider<Context> contextProvider;

  public ConversationInfoAdapterForAttachment_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConversationInfoAdapterForAttachment get() {
    return newInstance(contextProvider.get());
  }

  public static ConversationInfoAdapterForAttachment_Factory create(
      Provider<Context> contextProvider) {
    return new ConversationInfoAdapterForAttachment_Factory(contextProvider);
  }

  public static ConversationInfoAdapterForAttachment newInstance(Context context) {
    return new ConversationInfoAdapterForAttachment(context);
  }
}
