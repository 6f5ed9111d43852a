package com.sms.messages.messanger.mmsmessages.injection

/**
 * The same component as [appComponent], for callers that fetch it through a function (workers).
 */
fun getAppComponent(): AppComponent = appComponent
