/*
 * Wires NotificationPrefsActivity into Dagger Android: the installing component gets a child
 * subcomponent that adds NotificationPrefsActivityModule, and that subcomponent's factory is
 * registered under NotificationPrefsActivity.class so injection by runtime class can find it.
 */
package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.feature.notificationprefs.NotificationPrefsActivity;
import com.sms.messages.messanger.mmsmessages.feature.notificationprefs.NotificationPrefsActivityModule;
import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {
        ActivityBuilderModule_BindNotificationPrefsActivity.NotificationPrefsActivitySubcomponent.class})
public abstract class ActivityBuilderModule_BindNotificationPrefsActivity {

    private ActivityBuilderModule_BindNotificationPrefsActivity() {}

    // The map is keyed by Class, so a subclass of NotificationPrefsActivity would not match this
    // entry; each concrete activity needs its own ClassKey binding like this one.
    @Binds
    @IntoMap
    @ClassKey(NotificationPrefsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationPrefsActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent(modules = { NotificationPrefsActivityModule.class })
    public interface NotificationPrefsActivitySubcomponent extends AndroidInjector<NotificationPrefsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NotificationPrefsActivity> { }
    }
}
