package com.sms.messages.messanger.mmsmessages.feature.settings

/**
 * What swiping a conversation right and left does: indexes of R.array.settings_swipe_actions.
 */
data class SwipeActionsState(
    val right: Int = 0,
    val left: Int = 0
)
