/*
 * Handles a downloaded MMS in three branches after copying it from the store into the app and
 * posting MmsEvent.Received. A blocked sender with the drop setting on has the message deleted
 * again; a blocked sender otherwise marks the thread blocked and read with no notification; any
 * other sender gets a notification with popup. The badge is updated in every branch, the deletion
 * included.
 */
package com.sms.messages.messanger.mmsmessages.receiver

import android.content.Context
import android.net.Uri
import com.klinker.android.send_message.MmsReceivedReceiver as LibraryMmsReceivedReceiver
import com.sms.messages.messanger.mmsmessages.interactor.UpdateBadge
import com.sms.messages.messanger.mmsmessages.manager.MyNotificationManager
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository
import com.sms.messages.messanger.mmsmessages.repository.MessageRepository
import com.sms.messages.messanger.mmsmessages.repository.SyncRepository
import com.sms.messages.messanger.mmsmessages.util.MmsEvent
import com.sms.messages.messanger.mmsmessages.util.MmsEventBus
import com.sms.messages.messanger.mmsmessages.util.Preferences
import dagger.android.AndroidInjection
import timber.log.Timber
import javax.inject.Inject

/**
 * The MMS library downloaded a received MMS into the store: copy it into the app and notify
 * (unless its sender is blocked; then it is dropped when the user chose so). Runs on the library's
 * worker thread.
 */
class MmsReceivedReceiver : LibraryMmsReceivedReceiver() {

    @Inject lateinit var syncRepository: SyncRepository
    @Inject lateinit var conversationRepo: ConversationRepository
    @Inject lateinit var notificationManager: MyNotificationManager
    @Inject lateinit var updateBadge: UpdateBadge
    @Inject lateinit var messageRepo: MessageRepository
    @Inject lateinit var prefs: Preferences

    override fun onMessageReceived(context: Context, messageUri: Uri) {
        AndroidInjection.inject(this, context)
        // A null from syncMessage returns here, so no event is posted, no notification shown and
        // no badge updated.
        val message = syncRepository.syncMessage(messageUri) ?: return
        MmsEventBus.post(MmsEvent.Received)
        // isBlocked is asked twice when drop is off: a blocked sender with drop false fails this
        // test and takes the next branch.
        if (conversationRepo.isBlocked(message.address) && prefs.drop.get()) {
            messageRepo.deleteMessages(listOf(message.id))
        } else if (conversationRepo.isBlocked(message.address)) {
            conversationRepo.markBlocked(message.threadId)
            conversationRepo.markRead(message.threadId)
        } else {
            notificationManager.update(message.threadId, popup = true)
        }
        updateBadge.execute(Unit)
    }

    /**
     * A failed download is only logged; nothing is copied into the app and no event is posted.
     */
    override fun onError(context: Context, error: String) {
        Timber.w("MMS download failed: %s", error)
    }
}
