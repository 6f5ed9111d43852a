/*
 * Registers BootReceiver with dagger.android by placing its subcomponent factory into the injector
 * map keyed by the receiver class; the subcomponent installs no modules of its own.
 */
package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;
import com.sms.messages.messanger.mmsmessages.receiver.BootReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BroadcastReceiverBuilderModule_BindBootReceiver.BootReceiverSubcomponent.class
)
public abstract class BroadcastReceiverBuilderModule_BindBootReceiver {
  private BroadcastReceiverBuilderModule_BindBootReceiver() {}

  @Binds
  @IntoMap
  @ClassKey(BootReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
    BootReceiverSubcomponent.Factory builder);

  /**
   * With an empty module list, only the receiver instance and bindings inherited from the parent
   * are available; ActivityScope bindings live once per created subcomponent.
   */
  @Subcomponent()
  @ActivityScope
  public interface BootReceiverSubcomponent extends AndroidInjector<BootReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BootReceiver> { }
  }
}
