/*
 * Dagger factory for BannerAdManager: create wraps an AdsDataManager provider, and get resolves
 * that provider and builds a new manager through newInstance.
 */
package com.sms.messages.messanger.mmsmessages.ad;

import com.sms.messages.messanger.mmsmessages.feature.data.adsdata.AdsDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerAdManager_Factory implements Factory<BannerAdManager> {
  private final Provider<AdsDataManager> adsDataManagerProvider;

  public BannerAdManager_Factory(Provider<AdsDataManager> adsDataManagerProvider) {
    this.adsDataManagerProvider = adsDataManagerProvider;
  }

  @Override
  public BannerAdManager get() {
    // No instance is cached here, so two get calls return two different BannerAdManager objects,
    // even if both receive the same AdsDataManager.
    return newInstance(adsDataManagerProvider.get());
  }

  public static BannerAdManager_Factory create(Provider<AdsDataManager> adsDataManagerProvider) {
    return new BannerAdManager_Factory(adsDataManagerProvider);
  }

  public static BannerAdManager newInstance(AdsDataManager adsDataManager) {
    return new BannerAdManager(adsDataManager);
  }
}
