/*
 * Supplies the notification preferences screen's thread id from its launching intent and binds its
 * view model for injection.
 */
package com.sms.messages.messanger.mmsmessages.feature.notificationprefs

import androidx.lifecycle.ViewModel

import com.sms.messages.messanger.mmsmessages.injection.ViewModelKey

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import javax.inject.Named

@Module
class NotificationPrefsActivityModule {

    @Provides
    @Named("threadId")
    fun provideThreadId(activity: NotificationPrefsActivity): Long {
        // Yields 0 when the intent or its extras are null, and Bundle.getLong also returns 0 when
        // the key is absent.
        return activity.intent?.extras?.getLong("threadId") ?: 0L
    }

    @Provides
    @IntoMap
    @ViewModelKey(NotificationPrefsViewModel::class)
    fun provideNotificationPrefsViewModel(viewModel: NotificationPrefsViewModel): ViewModel = viewModel
}
