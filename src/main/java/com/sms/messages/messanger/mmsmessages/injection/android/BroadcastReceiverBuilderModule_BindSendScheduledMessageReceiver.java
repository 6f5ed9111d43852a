/*
 * Registers SendScheduledMessageReceiver with dagger.android by storing its subcomponent factory
 * in the injector map keyed by the receiver class.
 */
package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;
import com.sms.messages.messanger.mmsmessages.receiver.SendScheduledMessageReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BroadcastReceiverBuilderModule_BindSendScheduledMessageReceiver.SendScheduledMessageReceiverSubcomponent.class
)
public abstract class BroadcastReceiverBuilderModule_BindSendScheduledMessageReceiver {
  /**
   * Never instantiated; every method here is abstract.
   */
  private BroadcastReceiverBuilderModule_BindSendScheduledMessageReceiver() {}

  /**
   * Dagger implements this; a duplicate ClassKey for this receiver in the same map fails the
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(SendScheduledMessageReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
    SendScheduledMessageReceiverSubcomponent.Factory builder);

  @Subcomponent()
  @ActivityScope
  public interface SendScheduledMessageReceiverSubcomponent extends AndroidInjector<SendScheduledMessageReceiver> {
    /**
     * create receives the receiver and returns a subcomponent that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SendScheduledMessageReceiver> { }
  }
}
