package com.sms.messages.messanger.mmsmessages.model

import io.realm.RealmObject

/**
 * One number of a contact, as the contacts store gives it, with its type's label ("Mobile", ...).
 * It has no key of its own: it is kept with the contact that lists it.
 */
open class PhoneNumber(
    var address: String = "",
    var type: String = ""
) : RealmObject()
