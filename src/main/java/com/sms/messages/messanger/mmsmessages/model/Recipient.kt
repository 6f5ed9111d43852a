package com.sms.messages.messanger.mmsmessages.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * An address taking part in conversations, keyed by the SMS store's canonical address id, with the
 * contact whose number matches it (null when none does).
 */
open class Recipient(
    @PrimaryKey var id: Long = 0,
    var address: String = "",
    var contact: Contact? = null
) : RealmObject() {

    /** The contact's name, or the address when no contact with a name matches. */
    fun getDisplayName(): String = contact?.name?.takeIf { it.isNotBlank() } ?: address
}
