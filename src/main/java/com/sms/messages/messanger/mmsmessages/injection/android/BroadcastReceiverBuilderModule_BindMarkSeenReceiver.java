/*
 * Registers MarkSeenReceiver with dagger.android, keying the nested subcomponent's factory by the
 * receiver class in the injector map.
 */
package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;
import com.sms.messages.messanger.mmsmessages.receiver.MarkSeenReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BroadcastReceiverBuilderModule_BindMarkSeenReceiver.MarkSeenReceiverSubcomponent.class
)
public abstract class BroadcastReceiverBuilderModule_BindMarkSeenReceiver {
  private BroadcastReceiverBuilderModule_BindMarkSeenReceiver() {}

  /**
   * Abstract with no body; Dagger supplies it, and a duplicate MarkSeenReceiver key in the same
   * map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(MarkSeenReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
    MarkSeenReceiverSubcomponent.Factory builder);

  @Subcomponent()
  @ActivityScope
  public interface MarkSeenReceiverSubcomponent extends AndroidInjector<MarkSeenReceiver> {
    /**
     * create binds the passed receiver into the subcomponent it returns.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MarkSeenReceiver> { }
  }
}
