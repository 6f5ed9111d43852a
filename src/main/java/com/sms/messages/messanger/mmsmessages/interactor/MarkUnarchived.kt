package com.sms.messages.messanger.mmsmessages.interactor

import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository
import javax.inject.Inject

/** Brings these threads back from the archive. */
class MarkUnarchived @Inject constructor(
    private val conversationRepo: ConversationRepository
) : Interactor<List<Long>>() {

    override fun run(params: List<Long>) {
        conversationRepo.markUnarchived(*params.toLongArray())
    }
}
