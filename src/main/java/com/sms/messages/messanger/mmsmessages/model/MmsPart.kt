package com.sms.messages.messanger.mmsmessages.model

import android.net.Uri
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

/** One part of an MMS, as the MMS store's part table gives it; [messageId] is the app's id of its message. */
open class MmsPart(
    @PrimaryKey var id: Long = 0,
    @Index var messageId: Long = 0,
    var type: String = "",
    var seq: Int = -1,
    var name: String? = null,
    var text: String? = null
) : RealmObject() {

    /** The part's content in the MMS store. */
    val uri: Uri get() = Uri.parse("content://mms/part/$id")

    fun isText(): Boolean = type == "text/plain"
}
