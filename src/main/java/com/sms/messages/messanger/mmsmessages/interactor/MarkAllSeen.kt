package com.sms.messages.messanger.mmsmessages.interactor

import com.sms.messages.messanger.mmsmessages.repository.MessageRepository
import javax.inject.Inject

/** Marks every message seen (read or not), so none counts as new any more. */
class MarkAllSeen @Inject constructor(private val messageRepo: MessageRepository) : Interactor<Unit>() {

    override fun run(params: Unit) {
        messageRepo.markAllSeen()
    }
}
