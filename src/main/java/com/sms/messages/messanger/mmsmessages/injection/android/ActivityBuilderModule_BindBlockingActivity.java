/*
 * Lets BlockingActivity be injected through Dagger Android by declaring a child subcomponent for
 * it and publishing that subcomponent's factory in the activity-class-keyed injector map.
 */
package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.feature.blocking.BlockingActivity;
import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {
        ActivityBuilderModule_BindBlockingActivity.BlockingActivitySubcomponent.class})
public abstract class ActivityBuilderModule_BindBlockingActivity {

    private ActivityBuilderModule_BindBlockingActivity() {}

    @Binds
    @IntoMap
    @ClassKey(BlockingActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BlockingActivitySubcomponent.Factory builder);

    // Declares no modules, so the subcomponent sees parent bindings plus the BlockingActivity
    // instance passed to the factory's create; ActivityScope objects live only as long as this one
    // subcomponent instance.
    @ActivityScope
    @Subcomponent
    public interface BlockingActivitySubcomponent extends AndroidInjector<BlockingActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BlockingActivity> { }
    }
}
