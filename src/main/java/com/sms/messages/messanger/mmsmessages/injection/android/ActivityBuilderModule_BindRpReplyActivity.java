/*
 * Makes RPReplyActivity injectable through Dagger Android by declaring a child subcomponent that
 * installs RPReplyActivityModule and adding its factory to the injector map keyed by
 * RPReplyActivity.class.
 */
package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.feature.rpreply.RPReplyActivity;
import com.sms.messages.messanger.mmsmessages.feature.rpreply.RPReplyActivityModule;
import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {
        ActivityBuilderModule_BindRpReplyActivity.RPReplyActivitySubcomponent.class})
public abstract class ActivityBuilderModule_BindRpReplyActivity {

    private ActivityBuilderModule_BindRpReplyActivity() {}

    @Binds
    @IntoMap
    @ClassKey(RPReplyActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RPReplyActivitySubcomponent.Factory builder);

    // Bindings in RPReplyActivityModule resolve inside this subcomponent and may use anything from
    // the parent component, while the parent component cannot see them in return.
    @ActivityScope
    @Subcomponent(modules = { RPReplyActivityModule.class })
    public interface RPReplyActivitySubcomponent extends AndroidInjector<RPReplyActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RPReplyActivity> { }
    }
}
