package com.sms.messages.messanger.mmsmessages.injection.android

import dagger.Module

/**
 * Every activity that injects itself with AndroidInjection: one subcomponent each, keyed by the
 * activity's class.
 */
@Module(
    includes = [
        ActivityBuilderModule_BindBackupRestoreActivity1::class,
        ActivityBuilderModule_BindBlockingActivity::class,
        ActivityBuilderModule_BindComposeActivity::class,
        ActivityBuilderModule_BindContactsActivity::class,
        ActivityBuilderModule_BindConversationInfoActivity::class,
        ActivityBuilderModule_BindGalleryActivity::class,
        ActivityBuilderModule_BindHomeActivity::class,
        ActivityBuilderModule_BindLanguageActivity::class,
        ActivityBuilderModule_BindNoteActivity::class,
        ActivityBuilderModule_BindNoteListActivity::class,
        ActivityBuilderModule_BindNotificationPrefsActivity::class,
        ActivityBuilderModule_BindOnBoardingActivity::class,
        ActivityBuilderModule_BindRpReplyActivity::class,
        ActivityBuilderModule_BindScheduledActivity::class,
        ActivityBuilderModule_BindSettingsActivity1::class,
        ActivityBuilderModule_BindSplashActivity::class,
        ActivityBuilderModule_BindSubscriptionActivity::class,
        ActivityBuilderModule_BindWelcomeActivity::class,
        ActivityBuilderModule_BindXiaomiPermissionActivity::class
    ]
)
abstract class ActivityBuilderModule
