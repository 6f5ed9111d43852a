package com.sms.messages.messanger.mmsmessages.injection

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.sms.messages.messanger.mmsmessages.feature.data.adsdata.database.AdsDatabase
import com.sms.messages.messanger.mmsmessages.util.Preferences

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.Multibinds

import javax.inject.Singleton

/**
 * The application-wide objects that have no @Inject constructor of their own.
 */
@Module(includes = [AppModule.Bindings::class])
class AppModule {

    /**
     * The app's default preference file, the one Android's PreferenceManager would open.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(context: Context): SharedPreferences =
        Preferences.sharedPreferences(context)

    @Provides
    @Singleton
    fun provideRxSharedPreferences(sharedPreferences: SharedPreferences): RxSharedPreferences =
        RxSharedPreferences.create(sharedPreferences)

    @Provides
    fun provideWorkManager(context: Context): WorkManager = WorkManager.getInstance(context)

    @Provides
    @Singleton
    fun provideAdsDatabase(context: Context): AdsDatabase = AdsDatabase.getDatabase(context)

    @Module
    interface Bindings {

        @Binds
        fun bindContext(application: Application): Context

        @Binds
        fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

        /**
         * Declared so that a screen without ViewModels still gets an (empty) map.
         */
        @Multibinds
        fun viewModels(): Map<Class<out ViewModel>, ViewModel>
    }
}
