package com.sms.messages.messanger.mmsmessages.feature.notificationprefs

import com.sms.messages.messanger.mmsmessages.common.base.RpViewModel
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository

import javax.inject.Inject
import javax.inject.Named

class NotificationPrefsViewModel @Inject constructor(
    @Named("threadId") threadId: Long,
    conversationRepo: ConversationRepository
) : RpViewModel<NotificationPrefsView, NotificationPrefsState>(NotificationPrefsState(threadId = threadId)) {

    init {
        if (threadId != 0L) {
            val title = conversationRepo.getConversation(threadId)?.title.orEmpty()
            newState { copy(conversationTitle = title) }
        }
    }
}
