package com.sms.messages.messanger.mmsmessages.feature.data.adsdata.utils

/**
 * Stored by name, so renaming a constant breaks existing rows and the getNextPending query.
 */
enum class SyncState {
    PENDING,    // Waiting to be uploaded
    SYNCING,    // Upload in progress
    SYNCED,     // Successfully uploaded
    FAILED      // Upload failed
}
