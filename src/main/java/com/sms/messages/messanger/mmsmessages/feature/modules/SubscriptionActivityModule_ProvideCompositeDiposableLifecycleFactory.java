/*
 * Supplies the CompositeDisposable bound by SubscriptionActivityModule. get() forwards to the
 * static helper, which calls the module method each time and throws if it returns null.
 */
package com.sms.messages.messanger.mmsmessages.feature.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubscriptionActivityModule_ProvideCompositeDiposableLifecycleFactory implements Factory<CompositeDisposable> {
  private final SubscriptionActivityModule module;

  // Takes the module instance directly rather than a provider, because the module itself produces
  // the value.
  public SubscriptionActivityModule_ProvideCompositeDiposableLifecycleFactory(
      SubscriptionActivityModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDiposableLifecycle(module);
  }

  public static SubscriptionActivityModule_ProvideCompositeDiposableLifecycleFactory create(
      SubscriptionActivityModule module) {
    return new SubscriptionActivityModule_ProvideCompositeDiposableLifecycleFactory(module);
  }

  public static CompositeDisposable provideCompositeDiposableLifecycle(
      SubscriptionActivityModule instance) {
    // A null from the module raises a NullPointerException with this message, because the binding
    // is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideCompositeDiposableLifecycle(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
