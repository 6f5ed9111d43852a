package com.sms.messages.messanger.mmsmessages.interactor

import com.sms.messages.messanger.mmsmessages.repository.MessageRepository

import javax.inject.Inject

/** Marks every message of every thread read. */
class MarkReadAll @Inject constructor(private val messageRepo: MessageRepository) : Interactor<Unit>() {

    override fun run(params: Unit) {
        messageRepo.markAllRead()
    }
}
