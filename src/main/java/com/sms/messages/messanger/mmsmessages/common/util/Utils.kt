package com.sms.messages.messanger.mmsmessages.common.util

import android.content.Context

import com.sms.messages.messanger.mmsmessages.util.Preferences

import javax.inject.Inject

/**
 * Helpers shared by the conversation and message lists (injected into ConversationsAdapter and
 * MessagesAdapter as `utli`).
 */
class Utils @Inject constructor(
    context: Context,
    prefs: Preferences
)
