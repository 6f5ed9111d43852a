package com.sms.messages.messanger.mmsmessages.interactor

import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository

import javax.inject.Inject

/** Mutes these threads' notifications and marks them read, which clears what they show now. */
class MarkMute @Inject constructor(
    private val conversationRepo: ConversationRepository,
    private val markRead: MarkRead
) : Interactor<List<Long>>() {

    override fun run(params: List<Long>) {
        conversationRepo.markMuted(*params.toLongArray())
        markRead.execute(params)
    }
}
