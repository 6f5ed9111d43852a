/*
 * Wires SubscriptionActivity into Dagger Android: the installing component gains a child
 * subcomponent with SubscriptionActivityModule, and that subcomponent's factory is registered
 * under SubscriptionActivity.class in the activity injector map.
 */
package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.feature.billing.SubscriptionActivity;
import com.sms.messages.messanger.mmsmessages.feature.modules.SubscriptionActivityModule;
import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {
        ActivityBuilderModule_BindSubscriptionActivity.SubscriptionActivitySubcomponent.class})
public abstract class ActivityBuilderModule_BindSubscriptionActivity {

    private ActivityBuilderModule_BindSubscriptionActivity() {}

    @Binds
    @IntoMap
    @ClassKey(SubscriptionActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SubscriptionActivitySubcomponent.Factory builder);

    // This subcomponent must be listed in the module's subcomponents attribute, as it is above,
    // for its Factory to be injectable into the binding method; removing it from that list leaves
    // the Factory unbound and the build fails.
    @ActivityScope
    @Subcomponent(modules = { SubscriptionActivityModule.class })
    public interface SubscriptionActivitySubcomponent extends AndroidInjector<SubscriptionActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SubscriptionActivity> { }
    }
}
