/*
 * Immutable screen state: the trimmed search text and the rows shown for it.
 */
package com.sms.messages.messanger.mmsmessages.feature.contacts

import com.sms.messages.messanger.mmsmessages.feature.compose.editing.ComposeItem

data class ContactsState(
    val query: String = "",
    val composeItems: List<ComposeItem> = listOf()
)
