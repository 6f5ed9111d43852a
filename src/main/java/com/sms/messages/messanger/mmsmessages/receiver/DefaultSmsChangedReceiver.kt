package com.sms.messages.messanger.mmsmessages.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Telephony
import com.sms.messages.messanger.mmsmessages.interactor.SyncConversation
import dagger.android.AndroidInjection
import javax.inject.Inject

/** The app became the default SMS app: the store may have changed meanwhile, so sync it. */
class DefaultSmsChangedReceiver : BroadcastReceiver() {

    @Inject lateinit var syncConversation: SyncConversation

    override fun onReceive(context: Context, intent: Intent) {
        AndroidInjection.inject(this, context)
        if (intent.getBooleanExtra(Telephony.Sms.Intents.EXTRA_IS_DEFAULT_SMS_APP, false)) {
            val pending = goAsync()
            syncConversation.execute(Unit) { pending.finish() }
        }
    }
}
