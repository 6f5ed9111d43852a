package com.sms.messages.messanger.mmsmessages.model

import android.content.ContentUris
import android.net.Uri
import android.provider.Telephony
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

/**
 * A message of the device's SMS or MMS store. [id] is the app's own key (SMS and MMS rows can share
 * a row id); [contentId] is the row id in the store's table named by [type].
 */
open class Message : RealmObject() {

    @PrimaryKey var id: Long = 0
    @Index var threadId: Long = 0
    @Index var contentId: Long = 0

    var address: String = ""

    /** Telephony.Sms.TYPE for an SMS, Telephony.Mms.MESSAGE_BOX for an MMS. */
    var boxId: Int = 0

    /** [TYPE_SMS] or [TYPE_MMS]. */
    var type: String = ""
    var date: Long = 0
    var dateSent: Long = 0
    var seen: Boolean = false
    var read: Boolean = false
    var locked: Boolean = false
    var subId: Int = -1

    // SMS
    var body: String = ""
    var errorCode: Int = 0
    var deliveryStatus: Int = Telephony.Sms.STATUS_NONE

    // MMS
    var subject: String = ""
    var parts: RealmList<MmsPart> = RealmList()

    val isSms: Boolean get() = type == TYPE_SMS

    /** True when this user sent it (anything but the inbox). */
    val isMe: Boolean
        get() = if (isSms) {
            boxId != Telephony.Sms.MESSAGE_TYPE_INBOX && boxId != Telephony.Sms.MESSAGE_TYPE_ALL
        } else {
            boxId != Telephony.Mms.MESSAGE_BOX_INBOX && boxId != Telephony.Mms.MESSAGE_BOX_ALL
        }

    /** The message's row in the device's store. */
    val uri: Uri
        get() = ContentUris.withAppendedId(if (isSms) Telephony.Sms.CONTENT_URI else Telephony.Mms.CONTENT_URI, contentId)

    /** The text: the body of an SMS, the text parts of an MMS. */
    fun getText(): String = if (isSms) body else parts.filter { it.isText() }.mapNotNull { it.text }.joinToString("\n")

    /** A one-line summary for lists: the text, or the subject of an MMS without text. */
    fun getSummary(): String = getText().takeIf { it.isNotBlank() } ?: subject

    /** Same sender: both from this user on the same SIM, or both received from the same address on the same SIM. */
    fun compareSender(other: Message): Boolean = when {
        isMe && other.isMe -> subId == other.subId
        !isMe && !other.isMe -> subId == other.subId && address == other.address
        else -> false
    }

    companion object {
        const val TYPE_SMS = "sms"
        const val TYPE_MMS = "mms"
    }
}
