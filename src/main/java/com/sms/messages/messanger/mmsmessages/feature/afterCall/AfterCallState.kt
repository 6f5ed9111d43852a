package com.sms.messages.messanger.mmsmessages.feature.afterCall

import com.sms.messages.messanger.mmsmessages.model.Conversation
import io.realm.RealmResults

/** What the after-call message panel shows: the inbox conversations, null until loaded. */
data class AfterCallState(
    val conversations: RealmResults<Conversation>? = null,
)
