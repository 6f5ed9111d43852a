package com.sms.messages.messanger.mmsmessages.feature.compose

import android.telephony.SubscriptionInfo

import com.sms.messages.messanger.mmsmessages.model.Conversation
import com.sms.messages.messanger.mmsmessages.model.Message
import com.sms.messages.messanger.mmsmessages.model.Recipient

/**
 * threadId 0 means no conversation yet (a new message being addressed); scheduled 0 means not
 * scheduled. hasError asks the screen to leave.
 */
data class ComposeState(
    val hasError: Boolean = false,
    val isBack: Boolean = false,
    val editingMode: Boolean = false,
    val isNotFromCdo: Boolean = false,
    val threadId: Long = 0,
    val selectedChips: List<Recipient> = listOf(),
    val sendAsGroup: Boolean = true,
    val conversationtitle: String = "",
    val loading: Boolean = false,
    val query: String = "",
    val searchSelectionId: Long = -1,
    val searchSelectionPosition: Int = 0,
    val searchResults: Int = 0,
    val messages: Pair<Conversation, List<Message>>? = null,
    val selectedMessages: Int = 0,
    val scheduled: Long = 0,
    val attachments: List<Attachment> = listOf(),
    val attaching: Boolean = false,
    val remaining: String = "",
    val subscription: SubscriptionInfo? = null,
    val canSend: Boolean = false,
    val isSpam: Boolean = false,
    val isBlock: Boolean = false,
    val isSpamDialogShow: Boolean = false,
    val isgroup: Boolean = false
)
