/*
 * Registers ScheduledActivity with Dagger Android: the child subcomponent adds
 * ScheduledActivityModule under ActivityScope, and its factory is stored in the class-keyed
 * activity injector map under ScheduledActivity.class.
 */
package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.feature.scheduled.ScheduledActivity;
import com.sms.messages.messanger.mmsmessages.feature.scheduled.ScheduledActivityModule;
import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {
        ActivityBuilderModule_BindScheduledActivity.ScheduledActivitySubcomponent.class})
public abstract class ActivityBuilderModule_BindScheduledActivity {

    private ActivityBuilderModule_BindScheduledActivity() {}

    // Dagger implements this abstract method; the parameter type picks the subcomponent factory as
    // the source and the return type places it among the AndroidInjector.Factory map values.
    @Binds
    @IntoMap
    @ClassKey(ScheduledActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ScheduledActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent(modules = { ScheduledActivityModule.class })
    public interface ScheduledActivitySubcomponent extends AndroidInjector<ScheduledActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ScheduledActivity> { }
    }
}
