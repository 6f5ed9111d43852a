/*
 * Makes GalleryActivity injectable via Dagger Android: a child subcomponent scoped with
 * ActivityScope installs GalleryActivityModule, and its factory enters the injector map under
 * GalleryActivity.class.
 */
package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.feature.gallery.GalleryActivity;
import com.sms.messages.messanger.mmsmessages.feature.gallery.GalleryActivityModule;
import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {
        ActivityBuilderModule_BindGalleryActivity.GalleryActivitySubcomponent.class})
public abstract class ActivityBuilderModule_BindGalleryActivity {

    private ActivityBuilderModule_BindGalleryActivity() {}

    // Abstract @Binds means no factory code is written here; Dagger supplies the subcomponent
    // factory implementation and uses it wherever the factory for this key is requested.
    @Binds
    @IntoMap
    @ClassKey(GalleryActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GalleryActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent(modules = { GalleryActivityModule.class })
    public interface GalleryActivitySubcomponent extends AndroidInjector<GalleryActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GalleryActivity> { }
    }
}
