/*
 * Registers SmsDeliveredReceiver with dagger.android, mapping the receiver class to its nested
 * subcomponent's factory in the injector map.
 */
package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;
import com.sms.messages.messanger.mmsmessages.receiver.SmsDeliveredReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BroadcastReceiverBuilderModule_BindSmsDeliveredReceiver.SmsDeliveredReceiverSubcomponent.class
)
public abstract class BroadcastReceiverBuilderModule_BindSmsDeliveredReceiver {
  private BroadcastReceiverBuilderModule_BindSmsDeliveredReceiver() {}

  @Binds
  @IntoMap
  @ClassKey(SmsDeliveredReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
    SmsDeliveredReceiverSubcomponent.Factory builder);

  /**
   * A module-less subcomponent; besides parent bindings it sees only the receiver instance, and
   * ActivityScope bindings live once per subcomponent created.
   */
  @Subcomponent()
  @ActivityScope
  public interface SmsDeliveredReceiverSubcomponent extends AndroidInjector<SmsDeliveredReceiver> {
    /**
     * create takes the receiver that is to be injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SmsDeliveredReceiver> { }
  }
}
