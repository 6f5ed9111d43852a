package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.feature.widget.WidgetProvider;
import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;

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
@Module(subcomponents = BroadcastReceiverBuilderModule_BindWidgetProvider.WidgetProviderSubcomponent.class)
public abstract class BroadcastReceiverBuilderModule_BindWidgetProvider {

    /**
     * Never instantiated; Dagger reads only the abstract declarations.
     */
    private BroadcastReceiverBuilderModule_BindWidgetProvider() {
    }

    /**
     * Maps WidgetProvider's class to its injector factory. A subclass of WidgetProvider would not
     * find this entry, and a duplicate key breaks the build.
     */
    @Binds
    @IntoMap
    @ClassKey(WidgetProvider.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WidgetProviderSubcomponent.Factory factory);

    /**
     * Each injection gets its own subcomponent, so ActivityScope bindings last for one provider
     * instance.
     */
    @Subcomponent
    @ActivityScope
    public interface WidgetProviderSubcomponent extends AndroidInjector<WidgetProvider> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WidgetProvider> {
        }
    }
}
