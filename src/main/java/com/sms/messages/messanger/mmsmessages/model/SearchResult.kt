package com.sms.messages.messanger.mmsmessages.model

/**
 * A conversation found by a search: [messages] is how many of its messages contain the query
 * (0 when only its title matched).
 */
data class SearchResult(
    val query: CharSequence,
    val conversation: Conversation,
    val messages: Int
)
