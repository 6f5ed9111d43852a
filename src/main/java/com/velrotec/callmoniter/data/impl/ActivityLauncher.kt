package com.velrotec.callmoniter.data.impl

import android.content.Context

/** Opens the after-call screen for a finished call. */
interface ActivityLauncher {
    fun launchAfterCallActivity(context: Context, eventID: String, isNotificationListener: Boolean)
}
