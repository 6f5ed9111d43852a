/*
 * Registers MmsReceivedReceiver with dagger.android so its injector can be found by class: the
 * nested subcomponent factory is stored in the injector map under MmsReceivedReceiver.class.
 */
package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;
import com.sms.messages.messanger.mmsmessages.receiver.MmsReceivedReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BroadcastReceiverBuilderModule_BindMmsReceivedReceiver.MmsReceivedReceiverSubcomponent.class
)
public abstract class BroadcastReceiverBuilderModule_BindMmsReceivedReceiver {
  /**
   * The module is not meant to be instantiated.
   */
  private BroadcastReceiverBuilderModule_BindMmsReceivedReceiver() {}

  @Binds
  @IntoMap
  @ClassKey(MmsReceivedReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
    MmsReceivedReceiverSubcomponent.Factory builder);

  /**
   * No modules of its own; ActivityScope bindings are held once per subcomponent, which here means
   * per injected receiver.
   */
  @Subcomponent()
  @ActivityScope
  public interface MmsReceivedReceiverSubcomponent extends AndroidInjector<MmsReceivedReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MmsReceivedReceiver> { }
  }
}
