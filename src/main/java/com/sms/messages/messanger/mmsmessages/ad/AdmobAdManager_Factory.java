/*
 * Dagger factory that supplies AdmobAdManager instances, each built from an AdsDataManager pulled
 * from its provider when get runs. newInstance builds one from a manager the caller already holds.
 */
package com.sms.messages.messanger.mmsmessages.ad;

import com.sms.messages.messanger.mmsmessages.feature.data.adsdata.AdsDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdmobAdManager_Factory implements Factory<AdmobAdManager> {
  private final Provider<AdsDataManager> adsDataManagerProvider;

  public AdmobAdManager_Factory(Provider<AdsDataManager> adsDataManagerProvider) {
    this.adsDataManagerProvider = adsDataManagerProvider;
  }

  @Override
  public AdmobAdManager get() {
    // The provider is asked again on every call, so whether managers share an AdsDataManager
    // depends on the scope of that binding.
    return newInstance(adsDataManagerProvider.get());
  }

  public static AdmobAdManager_Factory create(Provider<AdsDataManager> adsDataManagerProvider) {
    return new AdmobAdManager_Factory(adsDataManagerProvider);
  }

  public static AdmobAdManager newInstance(AdsDataManager adsDataManager) {
    return new AdmobAdManager(adsDataManager);
  }
}
