package com.sms.messages.messanger.mmsmessages.feature.blocking.manager

import com.sms.messages.messanger.mmsmessages.util.Preferences

/**
 * The chosen blocking manager (a Preferences.BLOCKING_MANAGER_ value) and which of the other apps
 * that can block are installed.
 */
data class BlockingManagerState(
    val blockingManager: Int = Preferences.BLOCKING_MANAGER_RP,
    val siaInstalled: Boolean = false,
    val callControlInstalled: Boolean = false,
    val callBlockerInstalled: Boolean = false
)
