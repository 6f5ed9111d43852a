package com.velrotec.permissions.helper

import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import com.velrotec.utils.VelroTecUtils

/**
 * MIUI keeps some of its own permissions as extra app ops: 10008 lets the app start by itself
 * (auto-start) and 10021 lets it open screens from the background.
 */
object XiaomiUtilities {

    /**
     * Reads the MIUI app op [op] for this app. Other devices have no such ops, so the permission
     * counts as granted there.
     */
    fun isCustomPermissionGranted(context: Context, op: Int): Boolean {
        if (!OEMPermissionHelper.isMi()) return true
        return try {
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // checkOpNoThrow(int, int, String) is hidden, so it is reached by reflection.
            val method = AppOpsManager::class.java.getMethod(
                "checkOpNoThrow", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java
            )
            val mode = method.invoke(appOps, op, Process.myUid(), context.packageName) as Int
            mode == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            VelroTecUtils.logError("MIUI op $op cannot be read: ${e.message}")
            true
        }
    }
}
