package com.sms.messages.messanger.mmsmessages.feature.notificationprefs

/**
 * threadId 0 is the app-wide settings; otherwise those of one conversation.
 */
data class NotificationPrefsState(
    val threadId: Long = 0,
    val conversationTitle: String = ""
)
