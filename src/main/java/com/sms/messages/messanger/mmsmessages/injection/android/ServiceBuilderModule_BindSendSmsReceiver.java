package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;
import com.sms.messages.messanger.mmsmessages.receiver.SendSmsReceiver;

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
@Module(subcomponents = ServiceBuilderModule_BindSendSmsReceiver.SendSmsReceiverSubcomponent.class)
public abstract class ServiceBuilderModule_BindSendSmsReceiver {

    private ServiceBuilderModule_BindSendSmsReceiver() {
    }

    /**
     * Keyed by SendSmsReceiver's exact class. A second binding for that key anywhere in the graph
     * fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(SendSmsReceiver.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SendSmsReceiverSubcomponent.Factory builder);

    /**
     * Each receiver injection creates a new subcomponent, so ActivityScope bindings live only for
     * that receiver.
     */
    @Subcomponent
    @ActivityScope
    public interface SendSmsReceiverSubcomponent extends AndroidInjector<SendSmsReceiver> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SendSmsReceiver> {
        }
    }
}
