/*
 * Connects ContactsActivity to Dagger Android: the installing component gains a
 * ContactsActivitySubcomponent child that adds ContactsActivityModule, and its factory is
 * registered under ContactsActivity.class for class-based lookup during injection.
 */
package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.feature.contacts.ContactsActivity;
import com.sms.messages.messanger.mmsmessages.feature.contacts.ContactsActivityModule;
import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {
        ActivityBuilderModule_BindContactsActivity.ContactsActivitySubcomponent.class})
public abstract class ActivityBuilderModule_BindContactsActivity {

    private ActivityBuilderModule_BindContactsActivity() {}

    // Binds the zero-argument factory interface as the map value; its inherited create takes the
    // ContactsActivity instance and makes it available as a binding inside the subcomponent graph.
    @Binds
    @IntoMap
    @ClassKey(ContactsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContactsActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent(modules = { ContactsActivityModule.class })
    public interface ContactsActivitySubcomponent extends AndroidInjector<ContactsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ContactsActivity> { }
    }
}
