/*
 * Dagger factory that constructs PreBannerAdManager from an AdsDataManager; get resolves the
 * provider and calls newInstance, which can also be called directly.
 */
package com.sms.messages.messanger.mmsmessages.ad;

import com.sms.messages.messanger.mmsmessages.feature.data.adsdata.AdsDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreBannerAdManager_Factory implements Factory<PreBannerAdManager> {
  private final Provider<AdsDataManager> adsDataManagerProvider;

  public PreBannerAdManager_Factory(Provider<AdsDataManager> adsDataManagerProvider) {
    this.adsDataManagerProvider = adsDataManagerProvider;
  }

  @Override
  public PreBannerAdManager get() {
    // Each call creates a separate PreBannerAdManager, while the AdsDataManager it receives is
    // shared whenever the provider returns the same object.
    return newInstance(adsDataManagerProvider.get());
  }

  public static PreBannerAdManager_Factory create(Provider<AdsDataManager> adsDataManagerProvider) {
    return new PreBannerAdManager_Factory(adsDataManagerProvider);
  }

  public static PreBannerAdManager newInstance(AdsDataManager adsDataManager) {
    return new PreBannerAdManager(adsDataManager);
  }
}
