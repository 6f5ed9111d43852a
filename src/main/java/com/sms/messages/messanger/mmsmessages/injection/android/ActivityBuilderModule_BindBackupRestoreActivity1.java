/*
 * Wires BackupActivity into Dagger Android: the component installing this module gets a child
 * subcomponent, and that subcomponent's factory is stored in a map keyed by activity class so a
 * dispatching injector can inject BackupActivity.
 */
package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.feature.backup.BackupActivity;
import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {
        ActivityBuilderModule_BindBackupRestoreActivity1.BackupActivitySubcomponent.class})
public abstract class ActivityBuilderModule_BindBackupRestoreActivity1 {

    private ActivityBuilderModule_BindBackupRestoreActivity1() {}

    // Adds the entry BackupActivity.class to factory; a second binding with the same key in one
    // component fails the build.
    @Binds
    @IntoMap
    @ClassKey(BackupActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BackupActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent
    public interface BackupActivitySubcomponent extends AndroidInjector<BackupActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BackupActivity> { }
    }
}
