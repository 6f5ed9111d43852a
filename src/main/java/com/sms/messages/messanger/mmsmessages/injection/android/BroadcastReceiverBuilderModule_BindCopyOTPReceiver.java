/*
 * Registers CopyOTPReceiver with dagger.android: its subcomponent factory is bound into the
 * injector map keyed by the receiver class.
 */
package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;
import com.sms.messages.messanger.mmsmessages.receiver.CopyOTPReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BroadcastReceiverBuilderModule_BindCopyOTPReceiver.CopyOTPReceiverSubcomponent.class
)
public abstract class BroadcastReceiverBuilderModule_BindCopyOTPReceiver {
  /**
   * The private constructor keeps the module from being instantiated; Dagger needs no instance
   * since every binding method is abstract.
   */
  private BroadcastReceiverBuilderModule_BindCopyOTPReceiver() {}

  @Binds
  @IntoMap
  @ClassKey(CopyOTPReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
    CopyOTPReceiverSubcomponent.Factory builder);

  @Subcomponent()
  @ActivityScope
  public interface CopyOTPReceiverSubcomponent extends AndroidInjector<CopyOTPReceiver> {
    /**
     * create receives the receiver to inject and returns a fresh subcomponent for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CopyOTPReceiver> { }
  }
}
