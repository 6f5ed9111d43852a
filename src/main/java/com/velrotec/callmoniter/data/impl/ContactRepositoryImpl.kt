/*
 * Finds a device contact for a caller, using the contacts provider and requiring READ_CONTACTS
 * permission. `getContactByNameOrNumber` tries a phone-number lookup first and falls back to an
 * exact display-name match. Each step catches and logs its own errors, so a failure falls through
 * to the next step or to null. `getContactByNumber` runs only the number lookup and has no error
 * handling, so query exceptions reach its caller. Both methods read only the first matching row.
 */
package com.velrotec.callmoniter.data.impl

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.ContactsContract
import android.util.Log

import androidx.core.content.ContextCompat

import com.velrotec.callmoniter.data.repository.ContactRepository
import com.velrotec.callmoniter.domain.entity.Contact

class ContactRepositoryImpl : ContactRepository {
    override fun getContactByNameOrNumber(context: Context, name: String?, number: String?): Contact? {

        val hasPermission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED

        // Without the permission, no query is attempted and the result is null rather than an
        // exception.
        if (!hasPermission) {
            Log.e("ContactRepository", "Permission to read contacts is missing.")
            return null
        }

        // With neither input usable there is nothing to search by, so null is returned early.
        if (name.isNullOrEmpty() && number.isNullOrEmpty()) return null

        // 1️⃣ Try by phone number
        if (!number.isNullOrEmpty()) {
            try {
                // appendPath URL-encodes the number, and the PhoneLookup filter URI matches it
                // against stored numbers by the provider's own phone matching rather than exact
                // text.
                val lookupUri = ContactsContract.PhoneLookup.CONTENT_FILTER_URI.buildUpon()
                    .appendPath(number)
                    .build()

                val projection = arrayOf(ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.PHOTO_THUMBNAIL_URI,ContactsContract.PhoneLookup.CONTACT_ID)

                val cursor = context.contentResolver.query(lookupUri, projection, null, null, null)
                cursor?.use {
                    if (it.moveToFirst()) {
                        val nameIndex = it.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME)
                        val idIndex = it.getColumnIndexOrThrow(ContactsContract.PhoneLookup.CONTACT_ID)
                        val photoIndex = it.getColumnIndexOrThrow(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI)

                        // The number in the result is the caller-supplied one, not the stored
                        // format; the photo can be null when the contact has none.
                        return Contact(
                            name = it.getString(nameIndex),
                            number = number,
                            contactId = it.getString(idIndex),
                            imageUrl = it.getString(photoIndex)
                        )
                    }
                }
            } catch (e: Exception) {
                Log.e("ContactRepository", "Error querying contacts by number", e)
            }
        }

        // 2️⃣ Try by name
        if (!name.isNullOrEmpty()) {
            try {
                // This is an exact, case-sensitive equality on the phone data row's display name,
                // so a partial or differently cased name finds nothing.
                val cursor = context.contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI,ContactsContract.CommonDataKinds.Phone.CONTACT_ID),
                    "${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} = ?",
                    arrayOf(name),
                    null
                )

                cursor?.use {
                    if (it.moveToFirst()) {
                        val numberIndex = it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)
                        val idIndex = it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
                        val photoIndex = it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI)

                        // The result keeps the name as passed in. It takes the number from the
                        // first phone row, so a contact with several numbers yields whichever row
                        // the provider returns first.
                        return Contact(
                            name = name,
                            number = it.getString(numberIndex),
                            contactId = it.getString(idIndex),
                            imageUrl = it.getString(photoIndex)
                        )
                    }
                }
            } catch (e: Exception) {
                Log.e("ContactRepository", "Error querying contacts by name", e)
            }
        }

        // Reached when neither lookup matched or both threw.
        return null
    }



    override fun getContactByNumber(context: Context, number: String): Contact? {

        val hasPermission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED

        if (!hasPermission) {
            return null
        }
        // An empty number would build a lookup URI with an empty path segment, so it is rejected
        // first.
        if (number.isEmpty()) return null
        val lookupUri = ContactsContract.PhoneLookup.CONTENT_FILTER_URI.buildUpon()
            .appendPath(number)
            .build()

        val projection = arrayOf(ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.PHOTO_THUMBNAIL_URI,ContactsContract.PhoneLookup.CONTACT_ID)

        // No try/catch surrounds this query or the column lookups, so a provider error or a
        // missing column throws to the caller.
        val cursor = context.contentResolver.query(lookupUri, projection, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                val nameIndex = it.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME)
                val idIndex = it.getColumnIndexOrThrow(ContactsContract.PhoneLookup.CONTACT_ID)
                val photoIndex = it.getColumnIndexOrThrow(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI)

                return Contact(
                    name = it.getString(nameIndex),
                    number = number,
                    contactId = it.getString(idIndex),
                    imageUrl = it.getString(photoIndex)
                )
            }
        }
        return null
    }
}
