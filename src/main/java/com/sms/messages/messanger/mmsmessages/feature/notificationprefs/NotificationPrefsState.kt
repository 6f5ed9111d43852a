package com.sms.messages.messanger.mmsmessages.feature.notificationprefs

/**
 * threadId 0 is the app-wide settings; otherwise those of one conversation. The summaries are the
 * labels of the chosen options.
 */
data class NotificationPrefsState(
    val threadId: Long = 0,
    val conversationTitle: String = "",
    val notificationsEnabled: Boolean = true,
    val previewSummary: String = "",
    val wakeEnabled: Boolean = false,
    val vibrationEnabled: Boolean = true,
    val ringtoneName: String = "",
    val action1Summary: String = "",
    val action2Summary: String = "",
    val action3Summary: String = "",
    val rpreplyEnabled: Boolean = false,
    val rpreplyTapDismissEnabled: Boolean = true
)
