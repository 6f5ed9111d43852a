package com.sms.messages.messanger.mmsmessages.interactor

import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository

import javax.inject.Inject

/** Takes these threads out of the favourites. */
class MarkUnFavorite @Inject constructor(
    private val conversationRepo: ConversationRepository
) : Interactor<List<Long>>() {

    override fun run(params: List<Long>) {
        conversationRepo.markUnFavorite(*params.toLongArray())
    }
}
