/*
 * Connects SettingsActivity to Dagger Android with a module-less child subcomponent whose factory
 * is mapped under SettingsActivity.class, so injecting the activity relies on parent bindings plus
 * the activity instance.
 */
package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.feature.settings.SettingsActivity;
import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {
        ActivityBuilderModule_BindSettingsActivity1.SettingsActivitySubcomponent.class})
public abstract class ActivityBuilderModule_BindSettingsActivity1 {

    // Private so this class, which carries only annotations and an abstract binding, is never
    // created or extended.
    private ActivityBuilderModule_BindSettingsActivity1() {}

    @Binds
    @IntoMap
    @ClassKey(SettingsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent
    public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsActivity> { }
    }
}
