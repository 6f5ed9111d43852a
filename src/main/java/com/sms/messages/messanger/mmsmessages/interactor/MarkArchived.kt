package com.sms.messages.messanger.mmsmessages.interactor

import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository
import javax.inject.Inject

/** Moves these threads to the archive. */
class MarkArchived @Inject constructor(
    private val conversationRepo: ConversationRepository
) : Interactor<List<Long>>() {

    override fun run(params: List<Long>) {
        conversationRepo.markArchived(*params.toLongArray())
    }
}
