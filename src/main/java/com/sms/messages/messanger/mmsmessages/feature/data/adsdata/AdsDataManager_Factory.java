/*
 * Builds an AdsDataManager from a Context and an AdsDatabase. get() queries both providers,
 * Context before AdsDatabase, on every call and hands them to newInstance, so a new manager is
 * made each time, while whether the database is shared depends on how its provider is bound.
 */
package com.sms.messages.messanger.mmsmessages.feature.data.adsdata;

import android.content.Context;

import com.sms.messages.messanger.mmsmessages.feature.data.adsdata.database.AdsDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsDataManager_Factory implements Factory<AdsDataManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AdsDatabase> adsDatabaseProvider;

  public AdsDataManager_Factory(Provider<Context> contextProvider,
      Provider<AdsDatabase> adsDatabaseProvider) {
    this.contextProvider = contextProvider;
    this.adsDatabaseProvider = adsDatabaseProvider;
  }

  @Override
  public AdsDataManager get() {
    return newInstance(contextProvider.get(), adsDatabaseProvider.get());
  }

  public static AdsDataManager_Factory create(Provider<Context> contextProvider,
      Provider<AdsDatabase> adsDatabaseProvider) {
    return new AdsDataManager_Factory(contextProvider, adsDatabaseProvider);
  }

  public static AdsDataManager newInstance(Context context, AdsDatabase adsDatabase) {
    return new AdsDataManager(context, adsDatabase);
  }
}
