/*
 * Puts ScheduledViewModel into the view-model map under its class key, so the factory injected
 * into ScheduledActivity can build it.
 */
package com.sms.messages.messanger.mmsmessages.feature.scheduled

import androidx.lifecycle.ViewModel

import com.sms.messages.messanger.mmsmessages.injection.ViewModelKey

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
class ScheduledActivityModule {

    @Provides
    @IntoMap
    @ViewModelKey(ScheduledViewModel::class)
    fun provideScheduledViewModel(viewModel: ScheduledViewModel): ViewModel = viewModel
}
