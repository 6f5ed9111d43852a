package com.sms.messages.messanger.mmsmessages.interactor

import com.sms.messages.messanger.mmsmessages.manager.MyNotificationManager
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository
import javax.inject.Inject

/** Deletes these threads from the device's store and the app, and clears their notifications. */
class DeleteConversations @Inject constructor(
    private val conversationRepo: ConversationRepository,
    private val notificationManager: MyNotificationManager,
    private val updateBadge: UpdateBadge
) : Interactor<List<Long>>() {

    override fun run(params: List<Long>) {
        conversationRepo.deleteConversations(*params.toLongArray())
        params.forEach { threadId -> notificationManager.update(threadId) }
        updateBadge.execute(Unit)
    }
}
