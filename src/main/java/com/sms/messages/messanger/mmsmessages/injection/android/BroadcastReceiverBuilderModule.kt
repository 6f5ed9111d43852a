package com.sms.messages.messanger.mmsmessages.injection.android

import dagger.Module

/**
 * Every broadcast receiver (and the widget provider) that injects itself with AndroidInjection.
 */
@Module(
    includes = [
        BroadcastReceiverBuilderModule_BindBootReceiver::class,
        BroadcastReceiverBuilderModule_BindCopyOTPReceiver::class,
        BroadcastReceiverBuilderModule_BindDefaultSmsChangedReceiver::class,
        BroadcastReceiverBuilderModule_BindDeleteMessagesReceiver::class,
        BroadcastReceiverBuilderModule_BindMarkReadReceiver::class,
        BroadcastReceiverBuilderModule_BindMarkSeenReceiver::class,
        BroadcastReceiverBuilderModule_BindMmsReceivedReceiver::class,
        BroadcastReceiverBuilderModule_BindMmsReceiver::class,
        BroadcastReceiverBuilderModule_BindMmsSentReceiver::class,
        BroadcastReceiverBuilderModule_BindMmsUpdatedReceiver::class,
        BroadcastReceiverBuilderModule_BindNightModeReceiver::class,
        BroadcastReceiverBuilderModule_BindRemoteMessagingReceiver::class,
        BroadcastReceiverBuilderModule_BindSendScheduledMessageReceiver::class,
        BroadcastReceiverBuilderModule_BindSmsDeliveredReceiver::class,
        BroadcastReceiverBuilderModule_BindSmsProviderChangedReceiver::class,
        BroadcastReceiverBuilderModule_BindSmsReceiver::class,
        BroadcastReceiverBuilderModule_BindSmsSentReceiver::class,
        BroadcastReceiverBuilderModule_BindWidgetProvider::class
    ]
)
abstract class BroadcastReceiverBuilderModule
