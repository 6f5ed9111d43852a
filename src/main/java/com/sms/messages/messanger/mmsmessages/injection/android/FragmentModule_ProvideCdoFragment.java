/*
 * Registers how to inject a CdoFragment. A Dagger-Android injector factory goes into a map keyed
 * by class. When a CdoFragment requests injection, its class finds this subcomponent's Factory.
 * The subcomponent then fills the fragment's fields, using bindings from CdofragmentModule as well
 * as those of the parent graph that installs this module.
 */
package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.feature.afterCall.CdoFragment;
import com.sms.messages.messanger.mmsmessages.feature.afterCall.CdofragmentModule;
import com.sms.messages.messanger.mmsmessages.injection.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_ProvideCdoFragment.CdoFragmentSubcomponent.class)
public abstract class FragmentModule_ProvideCdoFragment {

    private FragmentModule_ProvideCdoFragment() {
    }

    /**
     * This map entry is the only link between CdoFragment and its subcomponent, so dispatching
     * injection for that class has no factory without it.
     */
    @Binds
    @IntoMap
    @ClassKey(CdoFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CdoFragmentSubcomponent.Factory builder);

    /**
     * FragmentScope makes scoped bindings live as long as one subcomponent instance, which the
     * Factory creates per injection.
     */
    @FragmentScope
    @Subcomponent(modules = CdofragmentModule.class)
    public interface CdoFragmentSubcomponent extends AndroidInjector<CdoFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CdoFragment> {
        }
    }
}
