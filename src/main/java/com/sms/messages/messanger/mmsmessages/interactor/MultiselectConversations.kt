package com.sms.messages.messanger.mmsmessages.interactor

import com.sms.messages.messanger.mmsmessages.manager.MyNotificationManager
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository

import javax.inject.Inject

/**
 * Marks the selected threads read or unread at once, then updates their notifications and the
 * badge.
 */
class MultiselectConversations @Inject constructor(
    private val conversationRepo: ConversationRepository,
    private val myNotificationManager: MyNotificationManager,
    private val updateBadge: UpdateBadge
) : Interactor<MultiselectConversations.Params>() {

    data class Params(val threadIds: List<Long>, val read: Boolean)

    override fun run(params: Params) {
        val ids = params.threadIds.toLongArray()
        if (params.read) conversationRepo.markRead(*ids) else conversationRepo.markUnread(*ids)
        params.threadIds.forEach { threadId -> myNotificationManager.update(threadId) }
        updateBadge.execute(Unit)
    }
}
