package com.velrotec

import android.content.Context
import com.gallanor.model.PermissionEntity
import com.gallanor.sync.PermissionRecorder
import com.velrotec.utils.VelroTecUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Entry point the host app talks to. The host tells the caller-ID module whether the user pays
 * (a paying user sees no ads on the after-call screen) and when it sends the user to the overlay
 * settings screen. What the module learns goes into the permission record (com.gallanor).
 */
object VelroTec {

    @Volatile
    private var premiumUser = false

    @Volatile
    private var overlaySettingsOpenedAt = 0L

    @Volatile
    private var appContext: Context? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Whether the after-call screen may show ads: only for users who do not pay. */
    internal val showsAds: Boolean get() = !premiumUser

    /** Called once by the host's Application: the permission record is brought up to date. */
    fun init(context: Context) {
        appContext = context.applicationContext
        record { it }
    }

    fun setPremiumUser(isPremium: Boolean) {
        premiumUser = isPremium
        VelroTecUtils.logInfo("Premium user: $isPremium")
    }

    /**
     * The host is about to open the system overlay settings. The time is kept so that the module
     * knows the user left the app for that screen.
     */
    fun notifyOpeningOverlaySettings() {
        overlaySettingsOpenedAt = System.currentTimeMillis()
        val openedAt = overlaySettingsOpenedAt
        VelroTecUtils.logInfo("Opening overlay settings at $openedAt")
        record { it.copy(pOverlayDialogueOpenAt = openedAt) }
    }

    /** The after-call screen opened. */
    internal fun notifyAfterCallScreenOpened() = record { it.copy(cdoOpen = 1) }

    private fun record(change: (PermissionEntity) -> PermissionEntity) {
        val context = appContext ?: return
        scope.launch {
            try {
                PermissionRecorder.update(context, change)
            } catch (e: Exception) {
                VelroTecUtils.logError("Permission record not saved: ${e.message}")
            }
        }
    }
}
