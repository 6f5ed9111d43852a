package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;
import com.sms.messages.messanger.mmsmessages.receiver.SmsReceiver;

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
@Module(subcomponents = BroadcastReceiverBuilderModule_BindSmsReceiver.SmsReceiverSubcomponent.class)
public abstract class BroadcastReceiverBuilderModule_BindSmsReceiver {

    private BroadcastReceiverBuilderModule_BindSmsReceiver() {
    }

    /**
     * Adds this factory to the injector map under SmsReceiver's class. Lookup uses the receiver's
     * exact runtime class, and a second binding for the same key anywhere in the graph fails the
     * build.
     */
    @Binds
    @IntoMap
    @ClassKey(SmsReceiver.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SmsReceiverSubcomponent.Factory factory);

    /**
     * A fresh subcomponent is created per injection, so ActivityScope bindings live only as long
     * as one receiver instance.
     */
    @Subcomponent
    @ActivityScope
    public interface SmsReceiverSubcomponent extends AndroidInjector<SmsReceiver> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SmsReceiver> {
        }
    }
}
