package com.velrotec.callmoniter.domain.entity

/**
 * The call the after-call screen is about: the number, the matching contact (for a number that is
 * not in the contacts, one with no name and that number; null when the call has no number), the
 * CallLog type, when it started and how long it lasted.
 */
data class CallDetails(
    val number: String,
    val contact: Contact?,
    val type: Int,
    val date: Long,
    val durationSeconds: Long,
)
