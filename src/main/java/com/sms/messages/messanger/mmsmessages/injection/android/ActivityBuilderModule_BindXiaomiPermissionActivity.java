/*
 * Lets dagger.android inject XiaomiPermissionActivity by binding the nested subcomponent's factory
 * into the injector map under that activity class; the subcomponent installs SearchActivityModule.
 */
package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.feature.Activities.XiaomiPermissionActivity;
import com.sms.messages.messanger.mmsmessages.feature.modules.SearchActivityModule;
import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBuilderModule_BindXiaomiPermissionActivity.XiaomiPermissionActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_BindXiaomiPermissionActivity {
  private ActivityBuilderModule_BindXiaomiPermissionActivity() {}

  /**
   * Abstract binding with no body: Dagger maps XiaomiPermissionActivity.class to this factory, and
   * a duplicate key for that class breaks the build.
   */
  @Binds
  @IntoMap
  @ClassKey(XiaomiPermissionActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
    XiaomiPermissionActivitySubcomponent.Factory builder);

  @Subcomponent(
    modules = {
      SearchActivityModule.class
    }
  )
  @ActivityScope
  public interface XiaomiPermissionActivitySubcomponent extends AndroidInjector<XiaomiPermissionActivity> {
    // Its inherited create takes the activity instance and binds it into the new graph.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<XiaomiPermissionActivity> { }
  }
}
