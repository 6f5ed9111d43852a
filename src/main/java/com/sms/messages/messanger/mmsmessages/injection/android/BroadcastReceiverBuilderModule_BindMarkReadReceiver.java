/*
 * Registers MarkReadReceiver with dagger.android: the receiver class keys its subcomponent factory
 * in the injector map used to inject receiver instances.
 */
package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;
import com.sms.messages.messanger.mmsmessages.receiver.MarkReadReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BroadcastReceiverBuilderModule_BindMarkReadReceiver.MarkReadReceiverSubcomponent.class
)
public abstract class BroadcastReceiverBuilderModule_BindMarkReadReceiver {
  private BroadcastReceiverBuilderModule_BindMarkReadReceiver() {}

  /**
   * Dagger implements this binding; the parameter type picks the factory, and the ClassKey picks
   * the map entry it fills.
   */
  @Binds
  @IntoMap
  @ClassKey(MarkReadReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
    MarkReadReceiverSubcomponent.Factory builder);

  @Subcomponent()
  @ActivityScope
  public interface MarkReadReceiverSubcomponent extends AndroidInjector<MarkReadReceiver> {
    /**
     * Each create call yields a new subcomponent for one receiver.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MarkReadReceiver> { }
  }
}
