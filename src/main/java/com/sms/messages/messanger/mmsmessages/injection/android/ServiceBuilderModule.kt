package com.sms.messages.messanger.mmsmessages.injection.android

import dagger.Module

/**
 * Every service that injects itself with AndroidInjection.
 */
@Module(
    includes = [
        ServiceBuilderModule_BindHeadlessSmsSendService::class,
        ServiceBuilderModule_BindRestoreMessageService::class,
        ServiceBuilderModule_BindSendSmsReceiver::class
    ]
)
abstract class ServiceBuilderModule
