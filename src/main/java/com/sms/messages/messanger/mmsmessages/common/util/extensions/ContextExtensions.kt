package com.sms.messages.messanger.mmsmessages.common.util.extensions

import android.app.role.RoleManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Telephony
import android.util.TypedValue

import com.sms.messages.messanger.mmsmessages.common.util.UtilsData

import timber.log.Timber

/**
 * True when this app is the device's default SMS app: it holds the SMS role (Android 10+) or is
 * the package Telephony names as the default.
 */
fun Context.isDefaultSms(): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val roleManager = getSystemService(RoleManager::class.java)
        if (roleManager?.isRoleHeld(RoleManager.ROLE_SMS) == true) return true
    }
    return Telephony.Sms.getDefaultSmsPackage(this) == packageName
}

fun Context.isNetworkAvailable(): Boolean = UtilsData.isNetworkAvailable(this)

/**
 * Opens [url] in the browser; does nothing (but log) when no app can show it.
 */
fun Context.openWebPage(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        Timber.w(e, "No app can open $url")
    }
}

/**
 * Density-independent pixels to pixels.
 */
fun Int.dp(context: Context): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), context.resources.displayMetrics).toInt()
