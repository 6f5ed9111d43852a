/*
 * Blocking screen state; defaults to BLOCKING_MANAGER_RP with dropping off until preferences
 * arrive.
 */
package com.sms.messages.messanger.mmsmessages.feature.blocking

import com.sms.messages.messanger.mmsmessages.util.Preferences

data class BlockingState(
    val blockingManager: Int = Preferences.BLOCKING_MANAGER_RP,
    val dropEnabled: Boolean = false
)
