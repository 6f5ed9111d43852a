/*
 * Supplies the CompositeDisposable bound by SearchActivityModule. get() calls the static helper,
 * which invokes the module method on every call and rejects a null result.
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
public final class SearchActivityModule_ProvideCompositeDiposableLifecycleFactory implements Factory<CompositeDisposable> {
  private final SearchActivityModule module;

  public SearchActivityModule_ProvideCompositeDiposableLifecycleFactory(SearchActivityModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // Nothing is cached, so each call returns whatever the module method returns at that moment.
    return provideCompositeDiposableLifecycle(module);
  }

  public static SearchActivityModule_ProvideCompositeDiposableLifecycleFactory create(
      SearchActivityModule module) {
    return new SearchActivityModule_ProvideCompositeDiposableLifecycleFactory(module);
  }

  public static CompositeDisposable provideCompositeDiposableLifecycle(
      SearchActivityModule instance) {
    // If the module returns null, this throws a NullPointerException with the given message
    // instead of injecting null.
    return Preconditions.checkNotNull(instance.provideCompositeDiposableLifecycle(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
