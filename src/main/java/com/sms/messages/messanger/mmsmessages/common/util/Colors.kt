package com.sms.messages.messanger.mmsmessages.common.util

import android.content.Context

import androidx.core.content.ContextCompat

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.util.Preferences

import javax.inject.Inject

/**
 * The app's accent ("theme") colour, as read by screens through `theme.blockingFirst().theme`.
 */
class Colors @Inject constructor(
    private val context: Context,
    prefs: Preferences
) {

    data class Theme(val theme: Int)

    fun theme(): Theme = Theme(ContextCompat.getColor(context, R.color.themeColor))
}
