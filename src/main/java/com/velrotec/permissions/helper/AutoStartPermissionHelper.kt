package com.velrotec.permissions.helper

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import com.velrotec.utils.VelroTecUtils

/**
 * Opens the vendor screen where the user allows the app to start by itself.
 */
object AutoStartPermissionHelper {

    /** Vendor auto-start screens, in the order they are tried. */
    private val autoStartComponents = listOf(
        ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
        ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
        ComponentName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"),
        ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
        ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"),
        ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
        ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"),
        ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.autostart.AutoStartActivity"),
    )

    /** The first vendor auto-start screen this device has, or null when it has none. */
    fun findAutoStartIntent(context: Context): Intent? =
        autoStartComponents
            .map { Intent().setComponent(it).putExtra("package_name", context.packageName) }
            .firstOrNull { context.packageManager.resolveActivity(it, PackageManager.MATCH_DEFAULT_ONLY) != null }

    /**
     * Launches the vendor auto-start screen through [launcher], or the app's system settings
     * page when the device has none; the caller re-checks the permission in the result.
     */
    fun openAutoStartPermission(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
        val intent = findAutoStartIntent(activity)
            ?: Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        try {
            launcher.launch(intent)
        } catch (e: Exception) {
            VelroTecUtils.logError("Auto-start screen cannot be opened: ${e.message}")
        }
    }
}
