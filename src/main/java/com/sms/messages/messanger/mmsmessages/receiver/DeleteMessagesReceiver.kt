/*
 * Deletes the message ids the notification carried and then refreshes that thread's notification,
 * doing both on an io thread while goAsync keeps the broadcast open until they end.
 */
package com.sms.messages.messanger.mmsmessages.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sms.messages.messanger.mmsmessages.manager.MyNotificationManager
import com.sms.messages.messanger.mmsmessages.repository.MessageRepository
import dagger.android.AndroidInjection
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

/** A notification's "delete" action: deletes the messages it showed (extra [EXTRA_MESSAGE_IDS]). */
class DeleteMessagesReceiver : BroadcastReceiver() {

    companion object {
        const val EXTRA_THREAD_ID = "threadId"
        const val EXTRA_MESSAGE_IDS = "messageIds"
    }

    @Inject lateinit var messageRepo: MessageRepository
    @Inject lateinit var notificationManager: MyNotificationManager

    override fun onReceive(context: Context, intent: Intent) {
        AndroidInjection.inject(this, context)
        // A missing thread id reads as 0 and a missing id array as an empty list; the empty list
        // is still passed to deleteMessages.
        val threadId = intent.getLongExtra(EXTRA_THREAD_ID, 0L)
        val messageIds = intent.getLongArrayExtra(EXTRA_MESSAGE_IDS)?.toList().orEmpty()
        val pending = goAsync()
        Completable
            .fromAction {
                messageRepo.deleteMessages(messageIds)
                // Comes after deleteMessages in the same action, so it only runs once the deletion
                // has returned without throwing; a failure skips it and is only logged.
                notificationManager.update(threadId)
            }
            .subscribeOn(Schedulers.io())
            .subscribe({ pending.finish() }, { error -> Timber.w(error); pending.finish() })
    }
}
