package com.sms.messages.messanger.mmsmessages.interactor

import com.sms.messages.messanger.mmsmessages.manager.MyNotificationManager
import com.sms.messages.messanger.mmsmessages.repository.MessageRepository

import javax.inject.Inject

/** Marks a message whose sending failed (with the radio's result code) and tells the user. */
class MarkFailed @Inject constructor(
    private val messageRepo: MessageRepository,
    private val myNotificationManager: MyNotificationManager
) : Interactor<MarkFailed.Params>() {

    data class Params(val id: Long, val resultCode: Int)

    override fun run(params: Params) {
        messageRepo.markFailed(params.id, params.resultCode)
        messageRepo.getMessage(params.id)?.threadId?.let { threadId -> myNotificationManager.notifyFailed(threadId) }
    }
}
