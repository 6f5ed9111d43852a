/*
 * Small helpers for converting integer sizes to pixels, normalizing a path string, building the
 * runtime permission names the app asks for, and checking whether a context is still usable. Every
 * permission function returns a new list, and POST_NOTIFICATIONS is included only on API 33
 * (TIRAMISU) and later.
 */
package com.sms.messages.messanger.mmsmessages.common.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Build

/**
 * Scales by the system display density and truncates, so 10 at density 2.75 gives 27.5, which
 * becomes 27.
 */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * An empty string becomes a lone slash.
 */
fun String.ensureTrailingSlash(): String = if (endsWith("/")) this else "$this/"

/**
 * Yields six names on API 33 and later, with the notification permission first; on older versions
 * it yields only the five SMS, MMS and contacts names.
 */
fun necessaryPermissionList(): List<String> {
    val permissionList = mutableListOf<String>()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        permissionList.add(Manifest.permission.POST_NOTIFICATIONS)
    }
    permissionList.add("android.permission.READ_SMS")
    permissionList.add("android.permission.SEND_SMS")
    permissionList.add("android.permission.RECEIVE_SMS")
    permissionList.add("android.permission.RECEIVE_MMS")
    permissionList.add("android.permission.READ_CONTACTS")
    return permissionList
}

fun locationPermissionList(): List<String> {
    val permissionList = mutableListOf<String>()
    permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION)
    permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION)
    return permissionList
}

fun notificationPermission(): List<String> {
    val permissionList = mutableListOf<String>()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        permissionList.add(Manifest.permission.POST_NOTIFICATIONS)
    }
    return permissionList
}

fun isNotificationPermissionRequired(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}

fun phoneCallNotificationPermission(): List<String> {
    val permissionList = mutableListOf<String>()
    permissionList.add(Manifest.permission.READ_PHONE_STATE)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        permissionList.add(Manifest.permission.POST_NOTIFICATIONS)
    }
    return permissionList
}

fun phoneCallPermission(): List<String> {
    val permissionList = mutableListOf<String>()
    permissionList.add(Manifest.permission.READ_PHONE_STATE)
    return permissionList
}

/**
 * Any context that is not an activity counts as active.
 */
fun Context.isContextActive(): Boolean {
    return if (this is Activity) {
        isActivityActive(this)
    } else true
}

fun isActivityActive(activity: Activity?): Boolean {
    return activity != null && !activity.isFinishing && !activity.isDestroyed
}
