/*
 * Registers DeleteMessagesReceiver with dagger.android by binding its subcomponent factory into
 * the injector map under the receiver class.
 */
package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;
import com.sms.messages.messanger.mmsmessages.receiver.DeleteMessagesReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BroadcastReceiverBuilderModule_BindDeleteMessagesReceiver.DeleteMessagesReceiverSubcomponent.class
)
public abstract class BroadcastReceiverBuilderModule_BindDeleteMessagesReceiver {
  /**
   * Never instantiated; all bindings are abstract.
   */
  private BroadcastReceiverBuilderModule_BindDeleteMessagesReceiver() {}

  @Binds
  @IntoMap
  @ClassKey(DeleteMessagesReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
    DeleteMessagesReceiverSubcomponent.Factory builder);

  /**
   * No modules are installed, so the graph holds the bound receiver plus parent bindings;
   * ActivityScope bindings are shared only within one subcomponent instance.
   */
  @Subcomponent()
  @ActivityScope
  public interface DeleteMessagesReceiverSubcomponent extends AndroidInjector<DeleteMessagesReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeleteMessagesReceiver> { }
  }
}
