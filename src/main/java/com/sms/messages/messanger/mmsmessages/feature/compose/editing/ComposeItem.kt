/*
 * Models the kinds of entries a user can pick as recipients while composing, and turns each into
 * the contacts it stands for. The single-contact kinds wrap their contact in a one-element list. A
 * group yields its members, and a recent conversation yields one contact per recipient.
 */
package com.sms.messages.messanger.mmsmessages.feature.compose.editing

import com.sms.messages.messanger.mmsmessages.model.Contact
import com.sms.messages.messanger.mmsmessages.model.ContactGroup
import com.sms.messages.messanger.mmsmessages.model.Conversation
import com.sms.messages.messanger.mmsmessages.model.PhoneNumber
import io.realm.RealmList

sealed class ComposeItem {

    abstract val contacts: List<Contact>

    data class New(val value: Contact) : ComposeItem() {
        override val contacts: List<Contact> get() = listOf(value)
    }

    data class Person(val value: Contact) : ComposeItem() {
        override val contacts: List<Contact> get() = listOf(value)
    }

    data class Group(val value: ContactGroup) : ComposeItem() {
        override val contacts: List<Contact> get() = value.contacts
    }

    data class Recent(val value: Conversation) : ComposeItem() {
        // Recipients without a saved contact get a placeholder contact holding only their address
        override val contacts: List<Contact> get() = value.recipients.map {
            it.contact ?: Contact(numbers = RealmList(PhoneNumber(address = it.address)))
        }
    }

    data class Starred(val value: Contact) : ComposeItem() {
        override val contacts: List<Contact> get() = listOf(value)
    }

}
