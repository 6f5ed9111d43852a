package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;
import com.sms.messages.messanger.mmsmessages.service.HeadlessSmsSendService;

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
@Module(subcomponents = ServiceBuilderModule_BindHeadlessSmsSendService.HeadlessSmsSendServiceSubcomponent.class)
public abstract class ServiceBuilderModule_BindHeadlessSmsSendService {

    private ServiceBuilderModule_BindHeadlessSmsSendService() {
    }

    /**
     * Registers the HeadlessSmsSendService injector factory under that service's class. The lookup
     * matches the exact class only, and a duplicate key elsewhere in the graph fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(HeadlessSmsSendService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HeadlessSmsSendServiceSubcomponent.Factory builder);

    /**
     * A new subcomponent is built per injected service, so ActivityScope bindings here last for
     * that one service instance.
     */
    @Subcomponent
    @ActivityScope
    public interface HeadlessSmsSendServiceSubcomponent extends AndroidInjector<HeadlessSmsSendService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HeadlessSmsSendService> {
        }
    }

}
