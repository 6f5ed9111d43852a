/*
 * Provides a thread id as a boxed Long by asking HomeActivityModule to read it from the HomePage
 * activity supplied by activityProvider.
 */
package com.sms.messages.messanger.mmsmessages.feature.modules;

import com.sms.messages.messanger.mmsmessages.feature.Activities.HomePage;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeActivityModule_ProvideThreadIdFactory implements Factory<Long> {
  private final HomeActivityModule module;

  private final Provider<HomePage> activityProvider;

  public HomeActivityModule_ProvideThreadIdFactory(HomeActivityModule module,
      Provider<HomePage> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Long get() {
    // The primitive long from provideThreadId is autoboxed to Long. That value can never be null,
    // so no null check is needed.
    return provideThreadId(module, activityProvider.get());
  }

  public static HomeActivityModule_ProvideThreadIdFactory create(HomeActivityModule module,
      Provider<HomePage> activityProvider) {
    return new HomeActivityModule_ProvideThreadIdFactory(module, activityProvider);
  }

  // Returns a primitive, so unlike the CompositeDisposable and ViewModel factories there is no
  // Preconditions.checkNotNull step.
  public static long provideThreadId(HomeActivityModule instance, HomePage activity) {
    return instance.provideThreadId(activity);
  }
}
