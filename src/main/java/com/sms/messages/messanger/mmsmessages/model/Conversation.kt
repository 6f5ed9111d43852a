package com.sms.messages.messanger.mmsmessages.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

/**
 * A thread of the device's SMS/MMS store ([id] is its thread id) with what only the app keeps about
 * it (archived, pinned, blocked, spam, draft, custom name). [date], [snippet], [me] and [unread]
 * describe its latest message and are brought up to date whenever its messages change.
 */
open class Conversation(
    @PrimaryKey var id: Long = 0,
    var recipients: RealmList<Recipient> = RealmList(),
    @Index var date: Long = 0,
    var snippet: String? = null,
    var me: Boolean = false,
    var unread: Boolean = false,
    @Index var archived: Boolean = false,
    @Index var blocked: Boolean = false,
    var pinned: Boolean = false,
    var isspam: Boolean = false,
    var spamDismissed: Boolean = false,
    var favorite: Boolean = false,
    var muted: Boolean = false,
    var draft: String = "",
    var name: String = ""
) : RealmObject() {

    /** The custom name if one was set, otherwise the recipients' names or addresses. */
    val title: String
        get() = name.takeIf { it.isNotBlank() } ?: recipients.joinToString { it.getDisplayName() }
}
