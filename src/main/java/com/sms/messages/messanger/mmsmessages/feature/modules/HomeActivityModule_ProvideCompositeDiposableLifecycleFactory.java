/*
 * Supplies the CompositeDisposable that HomeActivityModule provides. get() delegates to the static
 * helper, which calls the module method and rejects a null result.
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
public final class HomeActivityModule_ProvideCompositeDiposableLifecycleFactory implements Factory<CompositeDisposable> {
  // The module instance is held for the factory's lifetime and queried again on each get().
  private final HomeActivityModule module;

  public HomeActivityModule_ProvideCompositeDiposableLifecycleFactory(HomeActivityModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDiposableLifecycle(module);
  }

  public static HomeActivityModule_ProvideCompositeDiposableLifecycleFactory create(
      HomeActivityModule module) {
    return new HomeActivityModule_ProvideCompositeDiposableLifecycleFactory(module);
  }

  public static CompositeDisposable provideCompositeDiposableLifecycle(HomeActivityModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null,
    // because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideCompositeDiposableLifecycle(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
