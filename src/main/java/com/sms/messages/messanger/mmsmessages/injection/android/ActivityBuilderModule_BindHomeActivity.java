/*
 * Binds HomePage into Dagger Android: its child subcomponent installs HomeActivityModule under
 * ActivityScope, and the subcomponent factory is placed in the activity injector map with
 * HomePage.class as key.
 */
package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.feature.Activities.HomePage;
import com.sms.messages.messanger.mmsmessages.feature.modules.HomeActivityModule;
import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {
        ActivityBuilderModule_BindHomeActivity.HomePageSubcomponent.class})
public abstract class ActivityBuilderModule_BindHomeActivity {

    private ActivityBuilderModule_BindHomeActivity() {}

    @Binds
    @IntoMap
    @ClassKey(HomePage.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomePageSubcomponent.Factory builder);

    // HomePage is the injection target type, so its injectable members are filled from
    // HomeActivityModule, parent bindings and the HomePage instance itself.
    @ActivityScope
    @Subcomponent(modules = { HomeActivityModule.class })
    public interface HomePageSubcomponent extends AndroidInjector<HomePage> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HomePage> { }
    }
}
