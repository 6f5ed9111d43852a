package com.sms.messages.messanger.mmsmessages.receiver

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sms.messages.messanger.mmsmessages.repository.MessageRepository
import dagger.android.AndroidInjection
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

/** The delivery report of a sent SMS. */
class SmsDeliveredReceiver : BroadcastReceiver() {

    @Inject lateinit var messageRepo: MessageRepository

    override fun onReceive(context: Context, intent: Intent) {
        AndroidInjection.inject(this, context)
        val id = intent.getLongExtra(MessageRepository.EXTRA_ID, -1L)
        if (id == -1L) return
        val result = resultCode
        val pending = goAsync()
        Completable
            .fromAction {
                if (result == Activity.RESULT_OK) messageRepo.markDelivered(id)
                else messageRepo.markDeliveryFailed(id, result)
            }
            .subscribeOn(Schedulers.io())
            .subscribe({ pending.finish() }, { error -> Timber.w(error); pending.finish() })
    }
}
