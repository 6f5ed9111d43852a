/*
 * Registers NightModeReceiver with dagger.android, placing its subcomponent factory into the
 * injector map keyed by the receiver class.
 */
package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;
import com.sms.messages.messanger.mmsmessages.receiver.NightModeReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BroadcastReceiverBuilderModule_BindNightModeReceiver.NightModeReceiverSubcomponent.class
)
public abstract class BroadcastReceiverBuilderModule_BindNightModeReceiver {
  private BroadcastReceiverBuilderModule_BindNightModeReceiver() {}

  /**
   * Dagger supplies this binding; contributing NightModeReceiver.class to the same map twice is a
   * build-time duplicate-key error.
   */
  @Binds
  @IntoMap
  @ClassKey(NightModeReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
    NightModeReceiverSubcomponent.Factory builder);

  @Subcomponent()
  @ActivityScope
  public interface NightModeReceiverSubcomponent extends AndroidInjector<NightModeReceiver> {
    /**
     * Its create takes the receiver to inject and returns a subcomponent for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NightModeReceiver> { }
  }
}
