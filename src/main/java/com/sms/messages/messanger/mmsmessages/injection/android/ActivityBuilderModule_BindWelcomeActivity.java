/*
 * Lets dagger.android inject WelcomeActivity: the factory of the nested subcomponent is bound into
 * the injector map under the activity class, and each lookup builds a subcomponent whose graph
 * includes SearchActivityModule.
 */
package com.sms.messages.messanger.mmsmessages.injection.android;

import com.sms.messages.messanger.mmsmessages.feature.Activities.WelcomeActivity;
import com.sms.messages.messanger.mmsmessages.feature.modules.SearchActivityModule;
import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBuilderModule_BindWelcomeActivity.WelcomeActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_BindWelcomeActivity {
  private ActivityBuilderModule_BindWelcomeActivity() {}

  /**
   * Dagger supplies the implementation; a second contribution keyed on WelcomeActivity in the same
   * map fails the build as a duplicate key.
   */
  @Binds
  @IntoMap
  @ClassKey(WelcomeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
    WelcomeActivitySubcomponent.Factory builder);

  @Subcomponent(
    modules = {
      SearchActivityModule.class
    }
  )
  @ActivityScope
  public interface WelcomeActivitySubcomponent extends AndroidInjector<WelcomeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WelcomeActivity> { }
  }
}
