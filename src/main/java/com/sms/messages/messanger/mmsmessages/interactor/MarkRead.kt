package com.sms.messages.messanger.mmsmessages.interactor

import com.sms.messages.messanger.mmsmessages.manager.MyNotificationManager
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository
import javax.inject.Inject

/** Marks the messages of these threads read and seen, and updates their notifications. */
class MarkRead @Inject constructor(
    private val conversationRepo: ConversationRepository,
    private val notificationManager: MyNotificationManager,
    private val updateBadge: UpdateBadge
) : Interactor<List<Long>>() {

    override fun run(params: List<Long>) {
        conversationRepo.markRead(*params.toLongArray())
        params.forEach { threadId -> notificationManager.update(threadId) }
        updateBadge.execute(Unit)
    }
}
