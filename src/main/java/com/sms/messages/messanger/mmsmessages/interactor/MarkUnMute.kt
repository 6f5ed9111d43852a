package com.sms.messages.messanger.mmsmessages.interactor

import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository

import javax.inject.Inject

/** Lets these threads notify again. */
class MarkUnMute @Inject constructor(
    private val conversationRepo: ConversationRepository
) : Interactor<List<Long>>() {

    override fun run(params: List<Long>) {
        conversationRepo.markUnmuted(*params.toLongArray())
    }
}
