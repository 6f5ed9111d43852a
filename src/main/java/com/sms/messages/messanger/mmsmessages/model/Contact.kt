package com.sms.messages.messanger.mmsmessages.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** A contact of the device's contacts store, keyed by its lookup key. */
open class Contact(
    @PrimaryKey var lookupKey: String = "",
    var numbers: RealmList<PhoneNumber> = RealmList(),
    var name: String = "",
    var starred: Boolean = false
) : RealmObject()
