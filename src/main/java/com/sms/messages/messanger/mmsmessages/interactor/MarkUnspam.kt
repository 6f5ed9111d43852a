package com.sms.messages.messanger.mmsmessages.interactor

import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository

import javax.inject.Inject

/** Marks these threads not spam (the spam banner stays away) and marks them read. */
class MarkUnspam @Inject constructor(
    private val conversationRepo: ConversationRepository,
    private val markRead: MarkRead
) : Interactor<List<Long>>() {

    override fun run(params: List<Long>) {
        conversationRepo.markUnspam(*params.toLongArray())
        markRead.execute(params)
    }
}
