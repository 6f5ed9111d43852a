/*
 * Control runs from here into one io-scheduler Completable. goAsync keeps the broadcast alive
 * while the Completable looks up the conversation, sends the reply and refreshes the notification.
 * Only after that succeeds is the thread marked read. Success and error both finish the pending
 * result.
 */
package com.sms.messages.messanger.mmsmessages.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.RemoteInput
import com.sms.messages.messanger.mmsmessages.interactor.MarkRead
import com.sms.messages.messanger.mmsmessages.manager.MyNotificationManager
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository
import com.sms.messages.messanger.mmsmessages.repository.MessageRepository
import dagger.android.AndroidInjection
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

/**
 * A reply typed in a thread's notification (RemoteInput [KEY_BODY], extra [EXTRA_THREAD_ID]):
 * sends it to the thread's recipients from the SIM of its last message, then marks the thread read.
 */
class RemoteMessagingReceiver : BroadcastReceiver() {

    companion object {
        const val EXTRA_THREAD_ID = "threadId"
        const val KEY_BODY = "body"
    }

    @Inject lateinit var conversationRepo: ConversationRepository
    @Inject lateinit var messageRepo: MessageRepository
    @Inject lateinit var markRead: MarkRead
    @Inject lateinit var notificationManager: MyNotificationManager

    override fun onReceive(context: Context, intent: Intent) {
        AndroidInjection.inject(this, context)
        val body = RemoteInput.getResultsFromIntent(intent)?.getCharSequence(KEY_BODY)?.toString()
        val threadId = intent.getLongExtra(EXTRA_THREAD_ID, 0L)
        // Without a body or a thread id there is nothing to send, and returning before goAsync
        // leaves no pending result to finish.
        if (body.isNullOrBlank() || threadId == 0L) return
        val pending = goAsync()
        Completable
            .fromAction {
                // A thread the app no longer has ends the action quietly; the success branch still
                // runs, so markRead is executed for it too.
                val conversation = conversationRepo.getConversation(threadId) ?: return@fromAction
                val addresses = conversation.recipients.map { it.address }
                // The SIM of the last message getMessages returns for the thread; -1 when the
                // thread has no messages.
                val subId = messageRepo.getMessages(threadId).lastOrNull()?.subId ?: -1
                messageRepo.sendMessage(subId, threadId, addresses, body, listOf())
                notificationManager.update(threadId)
            }
            .subscribeOn(Schedulers.io())
            .subscribe({
                // markRead runs only after the action completes; on an error the thread stays
                // unread.
                markRead.execute(listOf(threadId))
                pending.finish()
            }, { error -> Timber.w(error); pending.finish() })
    }
}
