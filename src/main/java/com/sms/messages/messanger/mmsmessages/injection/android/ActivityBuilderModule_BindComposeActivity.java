/*
 * Registers a Dagger Android injector for ComposeActivity whose child subcomponent also installs
 * ComposeActivityModule; the subcomponent factory is keyed by ComposeActivity.class in the
 * injector map, so injecting a ComposeActivity builds a fresh subcomponent for it.
 */
package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.feature.compose.ComposeActivity;
import com.sms.messages.messanger.mmsmessages.feature.compose.ComposeActivityModule;
import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {
        ActivityBuilderModule_BindComposeActivity.ComposeActivitySubcomponent.class})
public abstract class ActivityBuilderModule_BindComposeActivity {

    private ActivityBuilderModule_BindComposeActivity() {}

    @Binds
    @IntoMap
    @ClassKey(ComposeActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ComposeActivitySubcomponent.Factory builder);

    // One subcomponent is created per injection, so ActivityScope bindings from
    // ComposeActivityModule are shared within one ComposeActivity but not across instances.
    @ActivityScope
    @Subcomponent(modules = { ComposeActivityModule.class })
    public interface ComposeActivitySubcomponent extends AndroidInjector<ComposeActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ComposeActivity> { }
    }
}
