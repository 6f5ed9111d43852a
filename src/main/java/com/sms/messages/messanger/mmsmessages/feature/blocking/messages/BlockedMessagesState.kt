/*
 * Holds the blocked conversations' results, null by default, and the number currently selected.
 */
package com.sms.messages.messanger.mmsmessages.feature.blocking.messages

import com.sms.messages.messanger.mmsmessages.model.Conversation

import io.realm.RealmResults

data class BlockedMessagesState(
    val data: RealmResults<Conversation>? = null,
    val selected: Int = 0
)
