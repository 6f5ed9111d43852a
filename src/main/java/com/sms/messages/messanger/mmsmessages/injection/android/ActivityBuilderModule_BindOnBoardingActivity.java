/*
 * Registers OverlayPermissionActivity with Dagger Android: a child subcomponent installing
 * SearchActivityModule is declared, and its factory is placed in the injector map under
 * OverlayPermissionActivity.class for runtime lookup.
 */
package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.feature.Activities.OverlayPermissionActivity;
import com.sms.messages.messanger.mmsmessages.feature.modules.SearchActivityModule;
import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {
        ActivityBuilderModule_BindOnBoardingActivity.OverlayPermissionActivitySubcomponent.class})
public abstract class ActivityBuilderModule_BindOnBoardingActivity {

    private ActivityBuilderModule_BindOnBoardingActivity() {}

    @Binds
    @IntoMap
    @ClassKey(OverlayPermissionActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OverlayPermissionActivitySubcomponent.Factory builder);

    // The injection target is OverlayPermissionActivity, matching the ClassKey above; the
    // Factory's create receives that activity and exposes it as a binding to SearchActivityModule
    // and the rest of the graph.
    @ActivityScope
    @Subcomponent(modules = { SearchActivityModule.class })
    public interface OverlayPermissionActivitySubcomponent extends AndroidInjector<OverlayPermissionActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OverlayPermissionActivity> { }
    }
}
