package com.sms.messages.messanger.mmsmessages.feature.conversationinfo

import com.sms.messages.messanger.mmsmessages.model.MmsPart

/**
 * A row of the conversation info's media grid.
 */
sealed class ConversationInfoItem {

    data class ConversationInfoMedia(val value: MmsPart?) : ConversationInfoItem()
}
