/*
 * Registers MmsSentReceiver with dagger.android; its nested, module-less subcomponent is reached
 * through a factory stored in the injector map under the receiver class.
 */
package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;
import com.sms.messages.messanger.mmsmessages.receiver.MmsSentReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BroadcastReceiverBuilderModule_BindMmsSentReceiver.MmsSentReceiverSubcomponent.class
)
public abstract class BroadcastReceiverBuilderModule_BindMmsSentReceiver {
  private BroadcastReceiverBuilderModule_BindMmsSentReceiver() {}

  /**
   * The ClassKey sets the map key, and the parameter type sets which factory Dagger binds as the
   * value.
   */
  @Binds
  @IntoMap
  @ClassKey(MmsSentReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
    MmsSentReceiverSubcomponent.Factory builder);

  @Subcomponent()
  @ActivityScope
  public interface MmsSentReceiverSubcomponent extends AndroidInjector<MmsSentReceiver> {
    /**
     * create binds the receiver into a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MmsSentReceiver> { }
  }
}
