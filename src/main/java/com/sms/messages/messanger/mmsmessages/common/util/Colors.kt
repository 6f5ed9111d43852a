package com.sms.messages.messanger.mmsmessages.common.util

import android.content.Context

import androidx.core.content.ContextCompat

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.util.Preferences

import javax.inject.Inject

/**
 * The app's accent ("theme") colour, as read by screens through `theme.blockingFirst().theme`. With
 * automatic colours (Preferences.autoColor), each conversation has its own colour of
 * R.array.random_colors.
 */
class Colors @Inject constructor(
    private val context: Context,
    private val prefs: Preferences
) {

    data class Theme(val theme: Int)

    fun theme(threadId: Long = 0L): Theme {
        val colors = context.resources.getIntArray(R.array.random_colors)
        return Theme(when {
            prefs.autoColor.get() && threadId > 0 -> colors[(threadId % colors.size).toInt()]
            else -> ContextCompat.getColor(context, R.color.themeColor)
        })
    }
}
