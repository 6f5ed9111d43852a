package com.velrotec.callmoniter.domain.entity

/** A contact of the device matched to a call. */
data class Contact(
    val name: String?,
    val number: String?,
    val contactId: String?,
    val imageUrl: String?,
)
