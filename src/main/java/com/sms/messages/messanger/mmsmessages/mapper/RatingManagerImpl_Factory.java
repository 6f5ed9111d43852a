/*
 * Supplies RatingManagerImpl objects to Dagger from one RxSharedPreferences provider, with create
 * wrapping the provider and newInstance bypassing it.
 */
package com.sms.messages.messanger.mmsmessages.mapper;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingManagerImpl_Factory implements Factory<RatingManagerImpl> {
  private final Provider<RxSharedPreferences> rxPrefsProvider;

  public RatingManagerImpl_Factory(Provider<RxSharedPreferences> rxPrefsProvider) {
    this.rxPrefsProvider = rxPrefsProvider;
  }

  @Override
  public RatingManagerImpl get() {
    // A new RatingManagerImpl is built on each call; the preferences object may be shared if its
    // provider is scoped.
    return new RatingManagerImpl(rxPrefsProvider.get());
  }

  public static RatingManagerImpl_Factory create(Provider<RxSharedPreferences> rxPrefsProvider) {
    return new RatingManagerImpl_Factory(rxPrefsProvider);
  }

  public static RatingManagerImpl newInstance(RxSharedPreferences rxPrefs) {
    return new RatingManagerImpl(rxPrefs);
  }
}
