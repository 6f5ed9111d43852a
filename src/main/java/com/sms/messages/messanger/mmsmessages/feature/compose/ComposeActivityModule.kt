package com.sms.messages.messanger.mmsmessages.feature.compose

import com.sms.messages.messanger.mmsmessages.common.util.Constant

import dagger.Module
import dagger.Provides

import javax.inject.Named

/**
 * Whether the screen was opened from within the app (isNotFromCDO) or from the widget. The rest of
 * what the screen was opened for comes from ComposeViewModelModule.
 */
@Module(includes = [ComposeViewModelModule::class])
class ComposeActivityModule {

    @Provides
    @Named("isNotFromCdo")
    fun provideNotFromCDO(activity: ComposeActivity): Boolean {
        return activity.intent.getBooleanExtra(Constant.INTENT_NOT_FROM_CDO, false)
    }

    @Provides
    @Named("fromWidget")
    fun providefrom(activity: ComposeActivity): Boolean {
        return activity.intent.getBooleanExtra(Constant.INTENT_FROM_WIDGET, false)
    }
}
