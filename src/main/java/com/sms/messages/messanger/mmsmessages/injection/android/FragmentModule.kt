package com.sms.messages.messanger.mmsmessages.injection.android

import dagger.Module

/**
 * Every fragment that injects itself with AndroidSupportInjection.
 */
@Module(
    includes = [
        FragmentModule_ProvideCdoFragment::class
    ]
)
abstract class FragmentModule
