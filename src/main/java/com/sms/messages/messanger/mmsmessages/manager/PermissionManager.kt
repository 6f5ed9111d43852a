package com.sms.messages.messanger.mmsmessages.manager

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.sms.messages.messanger.mmsmessages.common.util.extensions.isDefaultSms
import com.sms.messages.messanger.mmsmessages.common.util.phoneCallPermission

import javax.inject.Inject
import javax.inject.Singleton

/**
 * What the app may do right now: each check asks Android at the moment it is called.
 */
@Singleton
class PermissionManager @Inject constructor(private val context: Context) {

    /**
     * True when this app is the device's default SMS app.
     */
    fun isDefaultSms(): Boolean = context.isDefaultSms()

    fun hasReadSms(): Boolean = hasPermission(Manifest.permission.READ_SMS)

    /**
     * True when every permission the welcome screen asks for phone calls is granted.
     */
    fun hasPhone(): Boolean = phoneCallPermission().all(::hasPermission)

    /**
     * From Android 13 the notification permission; before it, whether notifications are on.
     */
    fun hasNotification(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            hasPermission(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }

    /**
     * Whether the app may draw over other apps.
     */
    fun hasOverlay(): Boolean = Settings.canDrawOverlays(context)

    private fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
