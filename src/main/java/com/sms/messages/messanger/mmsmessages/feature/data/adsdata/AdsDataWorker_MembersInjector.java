/*
 * Sets the apiClient and adsDatabase fields on an AdsDataWorker that already exists, rather than
 * constructing one. injectMembers fetches an APIClient and then an AdsDatabase from the providers
 * and writes each through its own static helper, which assigns the field directly.
 */
package com.sms.messages.messanger.mmsmessages.feature.data.adsdata;

import com.sms.messages.messanger.mmsmessages.feature.data.APIClient;
import com.sms.messages.messanger.mmsmessages.feature.data.adsdata.database.AdsDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdsDataWorker_MembersInjector implements MembersInjector<AdsDataWorker> {
  private final Provider<APIClient> apiClientProvider;

  private final Provider<AdsDatabase> adsDatabaseProvider;

  public AdsDataWorker_MembersInjector(Provider<APIClient> apiClientProvider,
      Provider<AdsDatabase> adsDatabaseProvider) {
    this.apiClientProvider = apiClientProvider;
    this.adsDatabaseProvider = adsDatabaseProvider;
  }

  public static MembersInjector<AdsDataWorker> create(Provider<APIClient> apiClientProvider,
      Provider<AdsDatabase> adsDatabaseProvider) {
    return new AdsDataWorker_MembersInjector(apiClientProvider, adsDatabaseProvider);
  }

  @Override
  public void injectMembers(AdsDataWorker instance) {
    // The client is set before the database, and either helper can also be called alone to set one
    // field without touching the other.
    injectApiClient(instance, apiClientProvider.get());
    injectAdsDatabase(instance, adsDatabaseProvider.get());
  }

  public static void injectApiClient(AdsDataWorker instance, APIClient apiClient) {
    instance.apiClient = apiClient;
  }

  public static void injectAdsDatabase(AdsDataWorker instance, AdsDatabase adsDatabase) {
    instance.adsDatabase = adsDatabase;
  }
}
