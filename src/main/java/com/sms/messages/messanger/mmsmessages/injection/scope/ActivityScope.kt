package com.sms.messages.messanger.mmsmessages.injection.scope

import javax.inject.Scope

/**
 * One instance per activity (and per receiver or service) subcomponent of the app component.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
