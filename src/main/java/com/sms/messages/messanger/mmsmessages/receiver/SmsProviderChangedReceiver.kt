package com.sms.messages.messanger.mmsmessages.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sms.messages.messanger.mmsmessages.repository.SyncRepository
import dagger.android.AndroidInjection
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

/**
 * Another app wrote to the SMS store (Telephony's EXTERNAL_PROVIDER_CHANGE): copy the changed
 * message (the intent's data), or the whole store when no message is named.
 */
class SmsProviderChangedReceiver : BroadcastReceiver() {

    @Inject lateinit var syncRepository: SyncRepository

    override fun onReceive(context: Context, intent: Intent) {
        AndroidInjection.inject(this, context)
        val uri = intent.data
        val pending = goAsync()
        Completable
            .fromAction {
                if (uri == null || syncRepository.syncMessage(uri) == null) syncRepository.syncMessages()
            }
            .subscribeOn(Schedulers.io())
            .subscribe({ pending.finish() }, { error -> Timber.w(error); pending.finish() })
    }
}
