/*
 * Loads contacts once, on an IO thread at construction, into a BehaviorSubject. For each bound
 * view, it combines that list with the trimmed search text and emits a new state per change.
 * combineLatest needs a value from both sides, so nothing renders until the load finishes and the
 * field emits. A load error publishes an empty list, so the screen still renders.
 */
package com.sms.messages.messanger.mmsmessages.feature.contacts

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.telephony.PhoneNumberUtils

import androidx.core.content.ContextCompat

import com.sms.messages.messanger.mmsmessages.common.base.RpViewModel
import com.sms.messages.messanger.mmsmessages.feature.compose.editing.ComposeItem
import com.sms.messages.messanger.mmsmessages.model.Contact
import com.sms.messages.messanger.mmsmessages.model.PhoneNumber
import com.sms.messages.messanger.mmsmessages.util.Preferences

import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.realm.RealmList

import javax.inject.Inject

/**
 * The device's contacts with a phone number, read from the contacts provider, filtered by what is
 * typed. A typed number that is a valid SMS address is offered first as a new recipient.
 */
class ContactsViewModel @Inject constructor(
    private val context: Context,
    private val prefs: Preferences
) : RpViewModel<ContactsView, ContactsState>(ContactsState()) {

    /**
     * Replays the loaded list to any view bound after the load has completed.
     */
    private val contacts = BehaviorSubject.create<List<Contact>>()

    init {
        disposables += Observable.fromCallable { loadContacts() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(contacts::onNext) { contacts.onNext(listOf()) }
    }

    override fun bindView(view: ContactsView) {
        super.bindView(view)

        Observables.combineLatest(view.queryChangedIntent.map { it.toString().trim() }, contacts)
            .autoDispose(view.scope())
            .subscribe { (query, contacts) ->
                newState { copy(query = query, composeItems = itemsFor(query, contacts)) }
            }
    }

    private fun itemsFor(query: String, contacts: List<Contact>): List<ComposeItem> {
        // Digits-only matching lets "55-12" (digits "5512") match a stored "+1 555 1234", whose
        // digits "15551234" contain it.
        val digits = query.filter(Char::isDigit)
        val matches = contacts.filter { contact ->
            query.isEmpty() ||
                contact.name.contains(query, true) ||
                (digits.isNotEmpty() && contact.numbers.any { it.address.filter(Char::isDigit).contains(digits) })
        }
        val items = mutableListOf<ComposeItem>()
        // The raw query is tested and stored, not its digits, so the New row shows exactly what
        // was typed.
        if (query.isNotEmpty() && PhoneNumberUtils.isWellFormedSmsAddress(query)) {
            items += ComposeItem.New(Contact(numbers = RealmList(PhoneNumber(address = query))))
        }
        // Starred matches come first, and both groups keep the name order from loadContacts.
        matches.filter { it.starred }.mapTo(items) { ComposeItem.Starred(it) }
        matches.filterNot { it.starred }.mapTo(items) { ComposeItem.Person(it) }
        return items
    }

    /**
     * One Contact per lookup key, holding all of its numbers (only the mobile ones with the
     * mobile-only setting), sorted by name.
     */
    private fun loadContacts(): List<Contact> {
        // Without contacts permission, no query is made and the list is empty.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return listOf()
        }
        val projection = arrayOf(Phone.LOOKUP_KEY, Phone.DISPLAY_NAME, Phone.NUMBER, Phone.TYPE, Phone.LABEL, Phone.STARRED)
        // A linked map keeps the cursor's name order while merging rows that share a lookup key.
        val byKey = linkedMapOf<String, Contact>()
        context.contentResolver.query(Phone.CONTENT_URI, projection, null, null, "${Phone.DISPLAY_NAME} ASC")?.use { cursor ->
            while (cursor.moveToNext()) {
                val key = cursor.getString(0) ?: continue
                val address = cursor.getString(2)?.takeIf { it.isNotBlank() } ?: continue
                // With mobileOnly set, other phone types are skipped before a contact is created,
                // so a contact with no mobile number never appears.
                if (prefs.mobileOnly.get() && cursor.getInt(3) != Phone.TYPE_MOBILE) continue
                val type = Phone.getTypeLabel(context.resources, cursor.getInt(3), cursor.getString(4)).toString()
                val contact = byKey.getOrPut(key) {
                    Contact(lookupKey = key, name = cursor.getString(1).orEmpty(), numbers = RealmList(),
                        starred = cursor.getInt(5) == 1)
                }
                // PhoneNumberUtils.compare treats differently formatted forms of one number as
                // equal, so such duplicates are added only once.
                if (contact.numbers.none { PhoneNumberUtils.compare(it.address, address) }) {
                    contact.numbers.add(PhoneNumber(address = address, type = type))
                }
            }
        }
        // Re-sorted by lowercased name so that the final order ignores case.
        return byKey.values.sortedBy { it.name.lowercase() }
    }
}
