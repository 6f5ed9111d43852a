package com.sms.messages.messanger.mmsmessages.common.base

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.BroadcastReceiver

import androidx.fragment.app.Fragment
import androidx.work.Configuration

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.ad.PreBannerAdManager
import com.sms.messages.messanger.mmsmessages.ad.RemoteConfigHelper
import com.sms.messages.messanger.mmsmessages.common.util.AppTrackingManager
import com.sms.messages.messanger.mmsmessages.common.util.PreferencesManager
import com.sms.messages.messanger.mmsmessages.common.util.UtilsData
import com.sms.messages.messanger.mmsmessages.feature.data.UserDataPref
import com.sms.messages.messanger.mmsmessages.injection.AppComponent
import com.sms.messages.messanger.mmsmessages.injection.appComponent
import com.sms.messages.messanger.mmsmessages.migration.RpMigration
import com.sms.messages.messanger.mmsmessages.migration.RpRealmMigration
import com.sms.messages.messanger.mmsmessages.util.NightModeManager
import com.sms.messages.messanger.mmsmessages.util.PreferenceManager
import com.sms.messages.messanger.mmsmessages.util.Preferences
import com.velrotec.VelroTec

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import io.realm.Realm
import io.realm.RealmConfiguration

import javax.inject.Inject

/**
 * The application: builds the app component, opens the message store, runs the upgrade steps,
 * applies the night mode, starts the remote config fetch, the banner preload and the caller-ID
 * module. It is the injector that AndroidInjection finds for the app's activities, receivers,
 * services and fragments, and it gives WorkManager the factory for the app's workers.
 */
class RpApplication : Application(), HasAndroidInjector, Configuration.Provider {

    companion object {
        /**
         * True while the home screen's navigation drawer is open; the home banner waits for it to
         * close.
         */
        var isDrawer = false
    }

    @Inject
    lateinit var realmMigration: RpRealmMigration

    @Inject
    lateinit var dispatchingFragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var rpMigration: RpMigration

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var dispatchingActivityInjector: DispatchingAndroidInjector<Activity>

    @Inject
    lateinit var dispatchingBroadcastReceiverInjector: DispatchingAndroidInjector<BroadcastReceiver>

    @Inject
    lateinit var dispatchingServiceInjector: DispatchingAndroidInjector<Service>

    @Inject
    lateinit var nightModeManager: NightModeManager

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var remoteConfigHelper: RemoteConfigHelper

    @Inject
    lateinit var preBannerAdManager: PreBannerAdManager

    override fun onCreate() {
        super.onCreate()

        // Opened before injection: injected classes read the message store and these preferences
        // in their constructors.
        Realm.init(this)
        PreferenceManager.init(this)
        UserDataPref.init(this)

        appComponent = AppComponent.create(this)
        appComponent.inject(this)

        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder()
                .schemaVersion(RpRealmMigration.SCHEMA_VERSION)
                .migration(realmMigration)
                .build()
        )

        rpMigration.performMigration()
        nightModeManager.updateCurrentTheme()
        remoteConfigHelper.fetchRemoteConfig()
        preloadLanguageBanner()
        VelroTec.init(this)
    }

    /**
     * The language screen comes once, after onboarding; its banner is requested now so that it is
     * ready by then. Subscribers and users who already chose a language get no banner.
     */
    private fun preloadLanguageBanner() {
        if (preferencesManager.isSubscribed()) return
        if (AppTrackingManager(this).isLanguageScreenDone()) return
        if (!UtilsData.isNetworkAvailable(this)) return
        preBannerAdManager.preload(
            this,
            getString(R.string._2025_LANGUAGE_BANNER),
            "Language_Banner",
            onLoaded = {},
            onAdsClick = {},
            onFailed = {},
            isPreLoad = true
        )
    }

    override fun androidInjector(): AndroidInjector<Any> = AndroidInjector { instance ->
        when (instance) {
            is Activity -> dispatchingActivityInjector.inject(instance)
            is BroadcastReceiver -> dispatchingBroadcastReceiverInjector.inject(instance)
            is Service -> dispatchingServiceInjector.inject(instance)
            is Fragment -> dispatchingFragmentInjector.inject(instance)
            else -> throw IllegalArgumentException("No injector for ${instance.javaClass.name}")
        }
    }

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setWorkerFactory(AppWorkerFactory())
            .build()
}
