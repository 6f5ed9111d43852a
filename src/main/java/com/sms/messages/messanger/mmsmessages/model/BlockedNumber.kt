package com.sms.messages.messanger.mmsmessages.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** An address the user blocked in the app. */
open class BlockedNumber(
    @PrimaryKey var id: Long = 0,
    var address: String = ""
) : RealmObject()
