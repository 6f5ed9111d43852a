package com.sms.messages.messanger.mmsmessages.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sms.messages.messanger.mmsmessages.repository.MessageRepository
import dagger.android.AndroidInjection
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

/**
 * A thread's notification was dismissed (extra [EXTRA_THREAD_ID]): its messages count as seen,
 * so they are not announced again; they stay unread.
 */
class MarkSeenReceiver : BroadcastReceiver() {

    companion object {
        const val EXTRA_THREAD_ID = "threadId"
    }

    @Inject lateinit var messageRepo: MessageRepository

    override fun onReceive(context: Context, intent: Intent) {
        AndroidInjection.inject(this, context)
        val threadId = intent.getLongExtra(EXTRA_THREAD_ID, 0L)
        val pending = goAsync()
        Completable.fromAction { messageRepo.markSeen(threadId) }
            .subscribeOn(Schedulers.io())
            .subscribe({ pending.finish() }, { error -> Timber.w(error); pending.finish() })
    }
}
