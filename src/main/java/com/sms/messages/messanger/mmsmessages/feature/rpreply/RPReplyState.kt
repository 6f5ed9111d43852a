package com.sms.messages.messanger.mmsmessages.feature.rpreply

import com.sms.messages.messanger.mmsmessages.model.Conversation
import com.sms.messages.messanger.mmsmessages.model.Message

/**
 * hasError closes the popup. Collapsed, only the unread messages are listed.
 */
data class RPReplyState(
    val hasError: Boolean = false,
    val threadId: Long = 0,
    val title: String = "",
    val expanded: Boolean = false,
    val data: Pair<Conversation, List<Message>>? = null,
    val remaining: String = "",
    val canSend: Boolean = false
)
