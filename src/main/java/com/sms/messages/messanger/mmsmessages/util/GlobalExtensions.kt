package com.sms.messages.messanger.mmsmessages.util

import timber.log.Timber

/**
 * The block's result, or null when it throws (the error is logged).
 */
fun <T> tryOrNull(logOnError: Boolean = true, body: () -> T?): T? {
    return try {
        body()
    } catch (e: Exception) {
        if (logOnError) Timber.w(e)
        null
    }
}
