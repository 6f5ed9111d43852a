/*
 * Builds a new ComposeItemAdapter around a Colors instance each time get() is called. Colors is
 * fetched from the held provider on every call, and newInstance lets callers that already hold
 * Colors construct the adapter without a provider.
 */
package com.sms.messages.messanger.mmsmessages.feature.compose.editing;

import com.sms.messages.messanger.mmsmessages.common.util.Colors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComposeItemAdapter_Factory implements Factory<ComposeItemAdapter> {
  private final Provider<Colors> colorsProvider;

  public ComposeItemAdapter_Factory(Provider<Colors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  @Override
  public ComposeItemAdapter get() {
    return newInstance(colorsProvider.get());
  }

  public static ComposeItemAdapter_Factory create(Provider<Colors> colorsProvider) {
    return new ComposeItemAdapter_Factory(colorsProvider);
  }

  public static ComposeItemAdapter newInstance(Colors colors) {
    return new ComposeItemAdapter(colors);
  }
}
