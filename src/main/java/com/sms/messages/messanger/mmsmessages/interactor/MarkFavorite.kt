package com.sms.messages.messanger.mmsmessages.interactor

import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository

import javax.inject.Inject

/** Marks these threads favourite. */
class MarkFavorite @Inject constructor(
    private val conversationRepo: ConversationRepository
) : Interactor<List<Long>>() {

    override fun run(params: List<Long>) {
        conversationRepo.markFavorite(*params.toLongArray())
    }
}
