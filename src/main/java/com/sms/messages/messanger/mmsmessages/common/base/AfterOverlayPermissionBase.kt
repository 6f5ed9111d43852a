/*
 * Decides where an activity goes after the overlay-permission step. On Mi devices that need
 * auto-start, it also checks two custom MIUI permissions and opens XiaomiPermissionActivity if any
 * one is missing. Otherwise it opens HomePage. The two entry points share these checks but close
 * the current screen in different ways.
 */
package com.sms.messages.messanger.mmsmessages.common.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.velrotec.VelroTecSettings
import com.velrotec.permissions.helper.OEMPermissionHelper
import com.velrotec.permissions.helper.XiaomiUtilities
import com.sms.messages.messanger.mmsmessages.common.util.AppTrackingManager
import com.sms.messages.messanger.mmsmessages.feature.Activities.HomePage
import com.sms.messages.messanger.mmsmessages.feature.Activities.XiaomiPermissionActivity

interface AfterOverlayPermissionBase {

    /**
     * When the MIUI check is not needed, or all three permissions pass, HomePage opens only if
     * openNextScreen's own overlay check passes.
     */
    fun Activity.goToNext(activity: Activity) {
        val overlayGranted = Settings.canDrawOverlays(this)
        val languageScreenDone = AppTrackingManager(this).isLanguageScreenDone()
        if (requiresMiPermissionCheck(activity)) {
            if (hasAllMiPermissions(overlayGranted)) {
                openNextScreen(languageScreenDone)
            } else {
                openMiPermissionScreen()
            }
        } else {
            openNextScreen(languageScreenDone)
        }
    }

    /**
     * This always finishes the caller, even after opening the MIUI screen. The zero transition
     * suppresses the closing animation.
     */
    fun Activity.navigateToNextAfterWatcher(activity: Activity) {
        if (requiresMiPermissionCheck(activity) && !hasAllMiPermissions(Settings.canDrawOverlays(this))) {
            openMiPermissionScreen()
        } else {
            startActivity(buildNextIntent())
        }
        finish()
        overridePendingTransition(0, 0)
    }


    /**
     * The MIUI screen applies only when both conditions hold.
     */
    fun requiresMiPermissionCheck(context: Context): Boolean =
        OEMPermissionHelper.isMi() && VelroTecSettings.isAutoStartNeeded(context)

    fun Activity.hasAllMiPermissions(hasOverlay: Boolean): Boolean {
        // Both MIUI permissions are queried regardless of the overlay state
        val autoStartGranted = XiaomiUtilities.isCustomPermissionGranted(this, 10008)
        val backgroundStartGranted = XiaomiUtilities.isCustomPermissionGranted(this, 10021)
        // A single missing permission sends the caller to the MIUI permission screen.
        return hasOverlay && autoStartGranted && backgroundStartGranted
    }

    private fun Activity.openMiPermissionScreen() {
        startActivity(Intent(this, XiaomiPermissionActivity::class.java).apply {
            // NEW_TASK together with CLEAR_TASK drops the existing back stack, so Back cannot
            // return to the caller.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
    }

    private fun Activity.openNextScreen(isLanguageDone: Boolean) {
        if (Settings.canDrawOverlays(this)) {
            startActivity(Intent(this, HomePage::class.java))
            // If overlay permission is not granted, nothing starts and the current screen stays.
            finishAffinity()
        }
    }

    private fun Activity.buildNextIntent(): Intent {
        return Intent(this, HomePage::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }

}
