package com.sms.messages.messanger.mmsmessages.interactor

import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository

import javax.inject.Inject

/** Reports these threads as spam and marks them read. */
class MarkSpam @Inject constructor(
    private val conversationRepo: ConversationRepository,
    private val markRead: MarkRead
) : Interactor<List<Long>>() {

    override fun run(params: List<Long>) {
        conversationRepo.markSpam(*params.toLongArray())
        markRead.execute(params)
    }
}
