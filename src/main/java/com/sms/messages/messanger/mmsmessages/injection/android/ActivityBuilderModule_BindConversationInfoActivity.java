/*
 * Registers ConversationInfoActivity with Dagger Android through a module-less child subcomponent
 * whose factory is stored in the class-keyed injector map, so injection of that activity resolves
 * through parent bindings.
 */
package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.feature.conversationinfo.ConversationInfoActivity;
import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {
        ActivityBuilderModule_BindConversationInfoActivity.ConversationInfoActivitySubcomponent.class})
public abstract class ActivityBuilderModule_BindConversationInfoActivity {

    private ActivityBuilderModule_BindConversationInfoActivity() {}

    // The key must name the exact activity class, since the injector map is searched by the
    // runtime class of the instance being injected, not by its supertypes.
    @Binds
    @IntoMap
    @ClassKey(ConversationInfoActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ConversationInfoActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent
    public interface ConversationInfoActivitySubcomponent extends AndroidInjector<ConversationInfoActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ConversationInfoActivity> { }
    }
}
