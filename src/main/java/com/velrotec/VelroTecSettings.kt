package com.velrotec

import android.content.Context
import com.velrotec.permissions.helper.AutoStartPermissionHelper

/**
 * Device settings the caller-ID module depends on.
 */
object VelroTecSettings {

    /**
     * True when this device has a vendor screen that controls whether apps may start by
     * themselves (auto-start). On such devices the module needs that permission to show its
     * after-call screen.
     */
    fun isAutoStartNeeded(context: Context): Boolean =
        AutoStartPermissionHelper.findAutoStartIntent(context) != null
}
