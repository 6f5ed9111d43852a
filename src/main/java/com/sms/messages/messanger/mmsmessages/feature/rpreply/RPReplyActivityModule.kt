/*
 * Supplies RPReplyViewModel's threadId from the launching intent's "threadId" extra, or 0 when it
 * is missing. It also puts the view model into the factory's map under its class.
 */
package com.sms.messages.messanger.mmsmessages.feature.rpreply

import androidx.lifecycle.ViewModel

import com.sms.messages.messanger.mmsmessages.injection.ViewModelKey

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import javax.inject.Named

@Module
class RPReplyActivityModule {

    @Provides
    @Named("threadId")
    fun provideThreadId(activity: RPReplyActivity): Long = activity.intent.getLongExtra("threadId", 0L)

    @Provides
    @IntoMap
    @ViewModelKey(RPReplyViewModel::class)
    fun provideRpReplyViewModel(viewModel: RPReplyViewModel): ViewModel = viewModel
}
