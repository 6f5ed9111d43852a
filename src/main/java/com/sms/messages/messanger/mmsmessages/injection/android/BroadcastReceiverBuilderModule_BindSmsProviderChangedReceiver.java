/*
 * Registers SmsProviderChangedReceiver with dagger.android: its nested subcomponent's factory is
 * bound into the injector map under the receiver class.
 */
package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;
import com.sms.messages.messanger.mmsmessages.receiver.SmsProviderChangedReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BroadcastReceiverBuilderModule_BindSmsProviderChangedReceiver.SmsProviderChangedReceiverSubcomponent.class
)
public abstract class BroadcastReceiverBuilderModule_BindSmsProviderChangedReceiver {
  private BroadcastReceiverBuilderModule_BindSmsProviderChangedReceiver() {}

  /**
   * Dagger provides this abstract binding, keyed by the ClassKey; another contribution with the
   * same key to this map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(SmsProviderChangedReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
    SmsProviderChangedReceiverSubcomponent.Factory builder);

  @Subcomponent()
  @ActivityScope
  public interface SmsProviderChangedReceiverSubcomponent extends AndroidInjector<SmsProviderChangedReceiver> {
    /**
     * create binds the passed receiver into the subcomponent it returns, one per call.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SmsProviderChangedReceiver> { }
  }
}
