/*
 * Registers RemoteMessagingReceiver with dagger.android: the nested subcomponent's factory is
 * bound into the injector map under the receiver class, and that subcomponent installs no modules.
 */
package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;
import com.sms.messages.messanger.mmsmessages.receiver.RemoteMessagingReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BroadcastReceiverBuilderModule_BindRemoteMessagingReceiver.RemoteMessagingReceiverSubcomponent.class
)
public abstract class BroadcastReceiverBuilderModule_BindRemoteMessagingReceiver {
  private BroadcastReceiverBuilderModule_BindRemoteMessagingReceiver() {}

  /**
   * Dagger fills in this abstract binding; the ClassKey is the map key and the factory type the
   * value.
   */
  @Binds
  @IntoMap
  @ClassKey(RemoteMessagingReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
    RemoteMessagingReceiverSubcomponent.Factory builder);

  @Subcomponent()
  @ActivityScope
  public interface RemoteMessagingReceiverSubcomponent extends AndroidInjector<RemoteMessagingReceiver> {
    /**
     * create binds the given receiver instance into the new graph.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RemoteMessagingReceiver> { }
  }
}
