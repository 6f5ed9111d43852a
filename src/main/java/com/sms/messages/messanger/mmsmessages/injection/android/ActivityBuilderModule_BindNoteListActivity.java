/*
 * Registers NotesListActivity for Dagger Android injection by declaring a child subcomponent with
 * no extra modules and mapping NotesListActivity.class to that subcomponent's factory.
 */
package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.feature.simplenotes.NotesListActivity;
import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {
        ActivityBuilderModule_BindNoteListActivity.NotesListActivitySubcomponent.class})
public abstract class ActivityBuilderModule_BindNoteListActivity {

    private ActivityBuilderModule_BindNoteListActivity() {}

    @Binds
    @IntoMap
    @ClassKey(NotesListActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotesListActivitySubcomponent.Factory builder);

    // ActivityScope ties scoped objects to one subcomponent instance, which is built fresh each
    // time a NotesListActivity is injected, so a recreated activity gets new ones.
    @ActivityScope
    @Subcomponent
    public interface NotesListActivitySubcomponent extends AndroidInjector<NotesListActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NotesListActivity> { }
    }
}
