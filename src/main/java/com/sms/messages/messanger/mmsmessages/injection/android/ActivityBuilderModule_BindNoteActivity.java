/*
 * Lets NoteActivity receive Dagger Android injection: a module-less child subcomponent is declared
 * for it, and its factory is added to the class-keyed injector map under NoteActivity.class.
 */
package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.feature.simplenotes.NoteActivity;
import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {
        ActivityBuilderModule_BindNoteActivity.NoteActivitySubcomponent.class})
public abstract class ActivityBuilderModule_BindNoteActivity {

    // Keeps this holder of annotations and abstract bindings from being instantiated or
    // subclassed.
    private ActivityBuilderModule_BindNoteActivity() {}

    @Binds
    @IntoMap
    @ClassKey(NoteActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NoteActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent
    public interface NoteActivitySubcomponent extends AndroidInjector<NoteActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NoteActivity> { }
    }
}
