/*
 * Produces a CompositeDisposable for Dagger by calling CdofragmentModule's provide method on every
 * get() and refusing a null result; whether each call gives a new container depends on that module
 * method.
 */
package com.sms.messages.messanger.mmsmessages.feature.afterCall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class CdofragmentModule_ProvideCompositeDiposableLifecycleFactory implements Factory<CompositeDisposable> {
  private final CdofragmentModule module;

  public CdofragmentModule_ProvideCompositeDiposableLifecycleFactory(CdofragmentModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDiposableLifecycle(module);
  }

  public static CdofragmentModule_ProvideCompositeDiposableLifecycleFactory create(
      CdofragmentModule module) {
    return new CdofragmentModule_ProvideCompositeDiposableLifecycleFactory(module);
  }

  public static CompositeDisposable provideCompositeDiposableLifecycle(CdofragmentModule instance) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideCompositeDiposableLifecycle(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
