package com.sms.messages.messanger.mmsmessages.feature.scheduled

import dagger.Module

/**
 * The ScheduledActivity subcomponent's module. The screen injects nothing of its own yet.
 */
@Module
class ScheduledActivityModule
