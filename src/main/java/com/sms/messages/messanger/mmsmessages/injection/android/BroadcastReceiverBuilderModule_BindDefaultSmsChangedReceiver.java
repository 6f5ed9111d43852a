/*
 * Registers DefaultSmsChangedReceiver with dagger.android, mapping the receiver class to the
 * factory of a module-less nested subcomponent that performs the injection.
 */
package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;
import com.sms.messages.messanger.mmsmessages.receiver.DefaultSmsChangedReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BroadcastReceiverBuilderModule_BindDefaultSmsChangedReceiver.DefaultSmsChangedReceiverSubcomponent.class
)
public abstract class BroadcastReceiverBuilderModule_BindDefaultSmsChangedReceiver {
  private BroadcastReceiverBuilderModule_BindDefaultSmsChangedReceiver() {}

  /**
   * The map key is the receiver class itself; if another module contributes the same ClassKey to
   * this map, Dagger reports a duplicate binding at build time.
   */
  @Binds
  @IntoMap
  @ClassKey(DefaultSmsChangedReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
    DefaultSmsChangedReceiverSubcomponent.Factory builder);

  @Subcomponent()
  @ActivityScope
  public interface DefaultSmsChangedReceiverSubcomponent extends AndroidInjector<DefaultSmsChangedReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DefaultSmsChangedReceiver> { }
  }
}
