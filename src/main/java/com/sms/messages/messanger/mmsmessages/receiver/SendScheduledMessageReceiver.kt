/*
 * Reads the scheduled message on an io thread inside goAsync and turns its recipients into groups
 * of addresses. Each group is sent into its own conversation. The schedule is deleted once every
 * send call has returned, and the pending result is finished on success or error.
 */
package com.sms.messages.messanger.mmsmessages.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository
import com.sms.messages.messanger.mmsmessages.repository.MessageRepository
import com.sms.messages.messanger.mmsmessages.repository.ScheduledMessageRepository
import dagger.android.AndroidInjection
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

/**
 * The alarm of a scheduled message (extra [EXTRA_ID]): sends it (as one group message, or one to
 * each recipient) and removes it from the scheduled ones.
 */
class SendScheduledMessageReceiver : BroadcastReceiver() {

    companion object {
        const val EXTRA_ID = "id"
    }

    @Inject lateinit var scheduledMessageRepo: ScheduledMessageRepository
    @Inject lateinit var conversationRepo: ConversationRepository
    @Inject lateinit var messageRepo: MessageRepository

    override fun onReceive(context: Context, intent: Intent) {
        AndroidInjection.inject(this, context)
        val id = intent.getLongExtra(EXTRA_ID, -1L)
        // -1 is the default when the extra is missing, so no id means nothing to send.
        if (id == -1L) return
        val pending = goAsync()
        Completable
            .fromAction {
                val message = scheduledMessageRepo.getScheduledMessage(id) ?: return@fromAction
                val attachments = message.attachments.map(Uri::parse)
                // For example, recipients [A, B] give [[A, B]] when sent as a group, or [[A], [B]]
                // when sent separately.
                val groups = if (message.sendAsGroup) listOf(message.recipients.toList()) else message.recipients.map { listOf(it) }
                groups.forEach { addresses ->
                    val threadId = conversationRepo.getOrCreateConversation(addresses)?.id ?: 0L
                    messageRepo.sendMessage(message.subId, threadId, addresses, message.body, attachments)
                }
                // An exception from any send skips this delete, so the scheduled message is kept.
                scheduledMessageRepo.deleteScheduledMessage(id)
            }
            .subscribeOn(Schedulers.io())
            .subscribe({ pending.finish() }, { error -> Timber.w(error); pending.finish() })
    }
}
