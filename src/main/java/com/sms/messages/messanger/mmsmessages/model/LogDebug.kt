package com.sms.messages.messanger.mmsmessages.model

import android.util.Log

private const val LOG_TAG = "RpMessages"

/** Debug-level log line under the app's tag. */
fun logDebug(message: String) {
    Log.d(LOG_TAG, message)
}
