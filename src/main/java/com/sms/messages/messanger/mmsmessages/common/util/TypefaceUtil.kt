/*
 * Finds a 3-to-8-digit code in message text that sits beside a verification keyword, and
 * separately tints the overflow menu button of an activity's window. The two helpers share no
 * state and need no call order.
 */
package com.sms.messages.messanger.mmsmessages.common.util

import android.app.Activity
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

object TypefaceUtil {
    fun otpFind(message: String): String? {
        val keywords = listOf(
            "otp", "pin", "verification code", "one-time password", "passcode",
            "auth code", "secure code", "token", "authenticator code", "sms code",
            "verification pin", "login code", "access code", "password code",
            "confirmation code", "temporary password", "secret code", "activation code",
            "security code", "secret pin", "access token", "use this code", "enter this code",
            "your code is", "this is your code", "code for verification", "verify code",
            "confirmation pin", "your token", "auth pin", "security token", "verification token",
            "activation pin", "login pin", "check this code", "code has arrived", "use this pin",
            "your verification code", "otp pin", "sms pin", "passcode for verification", "security key"
        )

        // Escaping keeps hyphens and spaces in keywords literal, and joining with pipes lets any
        // one keyword satisfy the pattern.
        val patternString = keywords.joinToString("|") { Regex.escape(it) }
        // Matches a keyword followed by a 3-8 digit number, or a 3-8 digit number followed by a keyword
        val regex = Regex("(?i)(\\b($patternString)\\b.*\\b(\\d{3,8})\\b|\\b(\\d{3,8})\\b.*\\b($patternString)\\b)")
        // Groups that did not take part come back as empty strings and fail the digit test, so the
        // first captured number is returned, or null when nothing matches.
        return regex.find(message)?.groupValues?.find { it.matches(Regex("\\d{3,8}")) }
    }
    fun setOverflowButtonColor(activity: Activity, colorFilter: PorterDuffColorFilter) {
        val decorView = activity.window.decorView as ViewGroup
        // The listener runs after every layout pass, so the tint is applied again whenever the
        // overflow button is rebuilt.
        decorView.viewTreeObserver.addOnGlobalLayoutListener {
            val outViews = ArrayList<View>()
            decorView.findViewsWithText(outViews, activity.getString(androidx.appcompat.R.string.abc_action_menu_overflow_description), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
            if (outViews.isEmpty()) return@addOnGlobalLayoutListener
            // Only the first view with that description is tinted.
            val overflowBtn = outViews[0] as ImageView
            overflowBtn.colorFilter = colorFilter
        }
    }
}
