/*
 * Pairs a display title with an integer action id, compared by value.
 */
package com.sms.messages.messanger.mmsmessages.common.util

data class MenuItem(
    val title: String,
    val actionId: Int
)
