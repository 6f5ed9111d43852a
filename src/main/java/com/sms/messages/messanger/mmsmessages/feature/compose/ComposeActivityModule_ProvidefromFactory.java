/*
 * Supplies a Boolean by delegating to ComposeActivityModule.providefrom with the ComposeActivity
 * taken from its provider. Each get() call resolves the activity again and recomputes the value,
 * and the static providefrom helper lets callers that already hold both objects skip the factory.
 */
package com.sms.messages.messanger.mmsmessages.feature.compose;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComposeActivityModule_ProvidefromFactory implements Factory<Boolean> {
  private final ComposeActivityModule module;

  private final Provider<ComposeActivity> activityProvider;

  public ComposeActivityModule_ProvidefromFactory(ComposeActivityModule module,
      Provider<ComposeActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {
    // The primitive result is autoboxed to Boolean to match Factory<Boolean>.
    return providefrom(module, activityProvider.get());
  }

  public static ComposeActivityModule_ProvidefromFactory create(ComposeActivityModule module,
      Provider<ComposeActivity> activityProvider) {
    return new ComposeActivityModule_ProvidefromFactory(module, activityProvider);
  }

  public static boolean providefrom(ComposeActivityModule instance, ComposeActivity activity) {
    return instance.providefrom(activity);
  }
}
