package com.sms.messages.messanger.mmsmessages.injection

/**
 * The app's component, set by RpApplication.onCreate before any activity, view, receiver or worker
 * of the app is created. Classes that Android or WorkManager build (custom views, the chooser
 * target service, workers) inject themselves through it.
 */
lateinit var appComponent: AppComponent
