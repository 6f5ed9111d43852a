/*
 * Registers MmsReceiver with dagger.android by binding its subcomponent factory into the injector
 * map under the receiver class.
 */
package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;
import com.sms.messages.messanger.mmsmessages.receiver.MmsReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BroadcastReceiverBuilderModule_BindMmsReceiver.MmsReceiverSubcomponent.class
)
public abstract class BroadcastReceiverBuilderModule_BindMmsReceiver {
  private BroadcastReceiverBuilderModule_BindMmsReceiver() {}

  /**
   * Dagger provides this abstract binding; a second entry keyed on MmsReceiver in the same map
   * fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(MmsReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
    MmsReceiverSubcomponent.Factory builder);

  @Subcomponent()
  @ActivityScope
  public interface MmsReceiverSubcomponent extends AndroidInjector<MmsReceiver> {
    /**
     * create takes the receiver instance to inject.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MmsReceiver> { }
  }
}
