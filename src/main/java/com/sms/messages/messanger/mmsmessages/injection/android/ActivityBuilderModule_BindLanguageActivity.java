/*
 * Registers LanguageActivity with Dagger Android through a child subcomponent that installs
 * SearchActivityModule, and keys the subcomponent's factory by LanguageActivity.class in the
 * activity injector map.
 */
package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.feature.Activities.LanguageActivity;
import com.sms.messages.messanger.mmsmessages.feature.modules.SearchActivityModule;
import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {
        ActivityBuilderModule_BindLanguageActivity.LanguageActivitySubcomponent.class})
public abstract class ActivityBuilderModule_BindLanguageActivity {

    private ActivityBuilderModule_BindLanguageActivity() {}

    @Binds
    @IntoMap
    @ClassKey(LanguageActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LanguageActivitySubcomponent.Factory builder);

    // SearchActivityModule is also installed in the Splash and OverlayPermission subcomponents;
    // because these are separate subcomponents, any ActivityScope bindings it provides are created
    // separately per subcomponent instance.
    @ActivityScope
    @Subcomponent(modules = { SearchActivityModule.class })
    public interface LanguageActivitySubcomponent extends AndroidInjector<LanguageActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LanguageActivity> { }
    }
}
