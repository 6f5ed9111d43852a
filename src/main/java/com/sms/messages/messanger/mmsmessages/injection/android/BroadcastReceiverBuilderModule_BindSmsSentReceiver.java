package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;
import com.sms.messages.messanger.mmsmessages.receiver.SmsSentReceiver;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells our Dagger graph how to create instances for each of the sub-component builders that we defined.
 * They're installed into the graph using the @Module(subcomponents = ...) property.
 */
@Module(subcomponents = BroadcastReceiverBuilderModule_BindSmsSentReceiver.SmsSentReceiverSubcomponent.class)
public abstract class BroadcastReceiverBuilderModule_BindSmsSentReceiver {

    /**
     * Never instantiated; the class exists only to carry the abstract binding declarations.
     */
    private BroadcastReceiverBuilderModule_BindSmsSentReceiver() {
    }

    /**
     * Registers the SmsSentReceiver injector factory in the class-keyed map. Only the exact class
     * matches, and a duplicate key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(SmsSentReceiver.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SmsSentReceiverSubcomponent.Factory factory);

    /**
     * One subcomponent is made per injected receiver, so ActivityScope bindings are not shared
     * between broadcasts.
     */
    @Subcomponent
    @ActivityScope
    public interface SmsSentReceiverSubcomponent extends AndroidInjector<SmsSentReceiver> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SmsSentReceiver> {
        }
    }
}
