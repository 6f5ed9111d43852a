/*
 * Adds MessageSyncService to the class-keyed map of injector factories. An instance of that
 * service can then request injection and get its dependencies from a child subcomponent of
 * whichever graph installs this module.
 */
package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;
import com.sms.messages.messanger.mmsmessages.receiver.MessageSyncService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ServiceBuilderModule_BindRestoreMessageService.MessageSyncServiceSubcomponent.class)
public abstract class ServiceBuilderModule_BindRestoreMessageService {

    private ServiceBuilderModule_BindRestoreMessageService() {
    }

    /**
     * The key is the concrete MessageSyncService class, and lookup uses the injected object's
     * class, so the entry must name exactly that type.
     */
    @Binds
    @IntoMap
    @ClassKey(MessageSyncService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MessageSyncServiceSubcomponent.Factory builder);

    /**
     * ActivityScope ties scoped bindings to one subcomponent instance, and the Factory builds a
     * fresh one for each injection request.
     */
    @Subcomponent
    @ActivityScope
    public interface MessageSyncServiceSubcomponent extends AndroidInjector<MessageSyncService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MessageSyncService> {
        }
    }
}
