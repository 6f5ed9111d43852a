/*
 * Dagger factory for QuickMessageDialog, which needs a Context and an item-click listener. get
 * resolves both providers on every call and passes them to newInstance, so each call yields a new
 * dialog.
 */
package com.sms.messages.messanger.mmsmessages.common.base;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickMessageDialog_Factory implements Factory<QuickMessageDialog> {
  private final Provider<Context> contextProvider;

  /**
   * The listener type is nested in QuickMessageDialog, so the graph has to bind an
   * OnItemClickListener before this factory can produce a dialog.
   */
  private final Provider<QuickMessageDialog.OnItemClickListener> onClickListenerProvider;

  public QuickMessageDialog_Factory(
      Provider<Context> contextProvider,
      Provider<QuickMessageDialog.OnItemClickListener> onClickListenerProvider) {
    this.contextProvider = contextProvider;
    this.onClickListenerProvider = onClickListenerProvider;
  }

  @Override
  public QuickMessageDialog get() {
    return newInstance(contextProvider.get(), onClickListenerProvider.get());
  }

  public static QuickMessageDialog_Factory create(
      Provider<Context> contextProvider,
      Provider<QuickMessageDialog.OnItemClickListener> onClickListenerProvider) {
    return new QuickMessageDialog_Factory(contextProvider, onClickListenerProvider);
  }

  /**
   * Direct construction path that skips the providers, for callers that already hold both
   * arguments.
   */
  public static QuickMessageDialog newInstance(
      Context context, QuickMessageDialog.OnItemClickListener onClickListener) {
    return new QuickMessageDialog(context, onClickListener);
  }
}
