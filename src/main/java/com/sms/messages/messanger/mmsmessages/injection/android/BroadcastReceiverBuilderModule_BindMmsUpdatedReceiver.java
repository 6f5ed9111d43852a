/*
 * Registers MmsUpdatedReceiver with dagger.android by mapping the receiver class to the factory of
 * its nested subcomponent in the injector map.
 */
package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;
import com.sms.messages.messanger.mmsmessages.receiver.MmsUpdatedReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BroadcastReceiverBuilderModule_BindMmsUpdatedReceiver.MmsUpdatedReceiverSubcomponent.class
)
public abstract class BroadcastReceiverBuilderModule_BindMmsUpdatedReceiver {
  /**
   * Private so the module is never instantiated; its bindings are all abstract.
   */
  private BroadcastReceiverBuilderModule_BindMmsUpdatedReceiver() {}

  @Binds
  @IntoMap
  @ClassKey(MmsUpdatedReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
    MmsUpdatedReceiverSubcomponent.Factory builder);

  /**
   * Installs no modules; the graph has the receiver plus parent bindings, with ActivityScope ones
   * shared within one subcomponent.
   */
  @Subcomponent()
  @ActivityScope
  public interface MmsUpdatedReceiverSubcomponent extends AndroidInjector<MmsUpdatedReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MmsUpdatedReceiver> { }
  }
}
