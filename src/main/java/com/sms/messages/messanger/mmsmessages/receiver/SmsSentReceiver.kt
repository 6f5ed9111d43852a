package com.sms.messages.messanger.mmsmessages.receiver

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sms.messages.messanger.mmsmessages.interactor.MarkFailed
import com.sms.messages.messanger.mmsmessages.repository.MessageRepository
import dagger.android.AndroidInjection
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

/** The radio's answer for a sent SMS part: the message becomes sent, or failed with the result code. */
class SmsSentReceiver : BroadcastReceiver() {

    companion object {
        /** The address of the thread the compose screen last showed (its reply address). */
        var address: String = ""
    }

    @Inject lateinit var messageRepo: MessageRepository
    @Inject lateinit var markFailed: MarkFailed

    override fun onReceive(context: Context, intent: Intent) {
        AndroidInjection.inject(this, context)
        val id = intent.getLongExtra(MessageRepository.EXTRA_ID, -1L)
        if (id == -1L) return
        val result = resultCode
        if (result != Activity.RESULT_OK) {
            markFailed.execute(MarkFailed.Params(id, result))
            return
        }
        val pending = goAsync()
        Completable.fromAction { messageRepo.markSent(id) }
            .subscribeOn(Schedulers.io())
            .subscribe({ pending.finish() }, { error -> Timber.w(error); pending.finish() })
    }
}
