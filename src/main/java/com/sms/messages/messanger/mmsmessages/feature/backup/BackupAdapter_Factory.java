/*
 * Builds BackupAdapter instances for Dagger: get pulls a Context and a DateFormatter from their
 * providers on each call and passes them to newInstance, which calls the adapter constructor in
 * that argument order.
 */
package com.sms.messages.messanger.mmsmessages.feature.backup;

import android.content.Context;

import com.sms.messages.messanger.mmsmessages.common.util.DateFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupAdapter_Factory
    implements Factory<BackupAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  public BackupAdapter_Factory(Provider<Context> contextProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    this.contextProvider = contextProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public BackupAdapter get() {
    // Both providers are asked again on every call and nothing is cached, so each get returns a
    // new adapter. Whether the Context and DateFormatter are shared between adapters depends on
    // what those providers return.
    return newInstance(contextProvider.get(), dateFormatterProvider.get());
  }

  public static BackupAdapter_Factory create(Provider<Context> contextProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    return new BackupAdapter_Factory(contextProvider, dateFormatterProvider);
  }

  public static BackupAdapter newInstance(Context context, DateFormatter dateFormatter) {
    return new BackupAdapter(context, dateFormatter);
  }
}
