/*
 * The application builds the graph through the static create, passing its Application, which
 * @BindsInstance makes injectable as Application. Objects scoped @Singleton are shared by
 * everything injected from one component. Each inject method fills the @Inject fields of the
 * object passed to it. The classes listed call these methods on themselves: SwipeActionsController
 * does so in its init and WidgetService in onCreate.
 */
package com.sms.messages.messanger.mmsmessages.injection;

import android.app.Application;

import com.sms.messages.messanger.mmsmessages.common.base.RpApplication;
import com.sms.messages.messanger.mmsmessages.common.util.RpChooserTargetService;
import com.sms.messages.messanger.mmsmessages.common.widget.PrefTextView;
import com.sms.messages.messanger.mmsmessages.common.widget.PreferenceView;
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView;
import com.sms.messages.messanger.mmsmessages.common.widget.RpEditText;
import com.sms.messages.messanger.mmsmessages.feature.backup.BackupController;
import com.sms.messages.messanger.mmsmessages.feature.backup.RestoreBackupWorker;
import com.sms.messages.messanger.mmsmessages.feature.blocking.BlockingController;
import com.sms.messages.messanger.mmsmessages.feature.blocking.manager.BlockingManagerController;
import com.sms.messages.messanger.mmsmessages.feature.blocking.messages.BlockedMessagesController;
import com.sms.messages.messanger.mmsmessages.feature.blocking.numbers.BlockedNumbersController;
import com.sms.messages.messanger.mmsmessages.feature.data.adsdata.AdsDataWorker;
import com.sms.messages.messanger.mmsmessages.feature.settings.SettingsController;
import com.sms.messages.messanger.mmsmessages.feature.settings.SwipeActionsController;
import com.sms.messages.messanger.mmsmessages.feature.widget.WidgetService;
import com.sms.messages.messanger.mmsmessages.injection.android.ActivityBuilderModule;
import com.sms.messages.messanger.mmsmessages.injection.android.BroadcastReceiverBuilderModule;
import com.sms.messages.messanger.mmsmessages.injection.android.FragmentModule;
import com.sms.messages.messanger.mmsmessages.injection.android.ServiceBuilderModule;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

/**
 * The app's root component. Its activities, receivers, services and fragments get their
 * subcomponents through the dagger-android modules in injection/android; classes Android,
 * WorkManager or Conductor create without an injector (views, workers, the chooser target service,
 * controllers) use the inject methods below.
 */
@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class,
        AppModule.class,
        ActivityBuilderModule.class,
        BroadcastReceiverBuilderModule.class,
        ServiceBuilderModule.class,
        FragmentModule.class
})
public interface AppComponent {

    // This fills the application's own @Inject fields.
    void inject(RpApplication application);

    void inject(AdsDataWorker worker);

    void inject(RestoreBackupWorker worker);

    void inject(RPTextView view);

    void inject(RpEditText view);

    void inject(PrefTextView view);

    void inject(PreferenceView view);

    void inject(RpChooserTargetService service);

    void inject(BackupController controller);

    // WidgetService calls this before super.onCreate, which sets its repository and date
    // formatter.
    void inject(WidgetService service);

    void inject(BlockingController controller);

    void inject(BlockedMessagesController controller);

    void inject(BlockedNumbersController controller);

    void inject(BlockingManagerController controller);

    void inject(SettingsController controller);

    // SwipeActionsController calls this in init, which supplies the presenter it binds on attach.
    void inject(SwipeActionsController controller);

    // The component can only be built through this factory, and it requires the Application.
    @Component.Factory
    interface Factory {
        AppComponent create(@BindsInstance Application application);
    }

    /**
     * The only place that names the generated component, so that the rest of the app compiles
     * before Dagger runs.
     */
    static AppComponent create(Application application) {
        // Each call builds a separate graph with its own singletons, so one component must serve
        // the whole app for @Singleton objects to be shared.
        return DaggerAppComponent.factory().create(application);
    }
}
