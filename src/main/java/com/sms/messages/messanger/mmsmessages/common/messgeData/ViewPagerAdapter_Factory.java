/*
 * Builds ViewPagerAdapter objects for Dagger: get asks the FragmentManager provider for a manager
 * on each call and hands it to newInstance, which calls the constructor.
 */
package com.sms.messages.messanger.mmsmessages.common.messgeData;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewPagerAdapter_Factory implements Factory<ViewPagerAdapter> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  public ViewPagerAdapter_Factory(Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public ViewPagerAdapter get() {
    return newInstance(fragmentManagerProvider.get());
  }

  public static ViewPagerAdapter_Factory create(Provider<FragmentManager> fragmentManagerProvider) {
    return new ViewPagerAdapter_Factory(fragmentManagerProvider);
  }

  /**
   * Static so a component or test can build an adapter from a FragmentManager it already holds,
   * without creating a factory.
   */
  public static ViewPagerAdapter newInstance(FragmentManager fragmentManager) {
    return new ViewPagerAdapter(fragmentManager);
  }
}
