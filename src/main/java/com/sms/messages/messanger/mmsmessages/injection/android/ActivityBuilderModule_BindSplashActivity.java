/*
 * Registers SplashActivity for Dagger Android injection: its child subcomponent installs
 * SearchActivityModule, and the subcomponent factory is put in the injector map under
 * SplashActivity.class.
 */
package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.feature.Activities.SplashActivity;
import com.sms.messages.messanger.mmsmessages.feature.modules.SearchActivityModule;
import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {
        ActivityBuilderModule_BindSplashActivity.SplashActivitySubcomponent.class})
public abstract class ActivityBuilderModule_BindSplashActivity {

    private ActivityBuilderModule_BindSplashActivity() {}

    // The dispatching injector looks up the activity's runtime class in this map, calls the
    // factory's create with the activity, then injects it through the returned subcomponent.
    @Binds
    @IntoMap
    @ClassKey(SplashActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent(modules = { SearchActivityModule.class })
    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SplashActivity> { }
    }
}
