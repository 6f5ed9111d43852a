/*
 * Supplies a Boolean by asking ComposeActivityModule.provideNotFromCDO about the current
 * ComposeActivity. Each get() call takes a fresh activity from its provider and passes it, with
 * the held module, to the static helper, so the value is computed anew every time and never
 * cached.
 */
package com.sms.messages.messanger.mmsmessages.feature.compose;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComposeActivityModule_ProvideNotFromCDOFactory implements Factory<Boolean> {
  private final ComposeActivityModule module;

  private final Provider<ComposeActivity> activityProvider;

  public ComposeActivityModule_ProvideNotFromCDOFactory(ComposeActivityModule module,
      Provider<ComposeActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {
    // The helper returns a primitive boolean, which is autoboxed here to satisfy Factory<Boolean>.
    return provideNotFromCDO(module, activityProvider.get());
  }

  public static ComposeActivityModule_ProvideNotFromCDOFactory create(ComposeActivityModule module,
      Provider<ComposeActivity> activityProvider) {
    return new ComposeActivityModule_ProvideNotFromCDOFactory(module, activityProvider);
  }

  public static boolean provideNotFromCDO(ComposeActivityModule instance,
      ComposeActivity activity) {
    return instance.provideNotFromCDO(activity);
  }
}
