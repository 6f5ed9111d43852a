package com.sms.messages.messanger.mmsmessages.injection.scope

import javax.inject.Scope

/**
 * One instance per fragment subcomponent of the app component.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
