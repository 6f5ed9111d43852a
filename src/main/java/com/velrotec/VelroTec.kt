package com.velrotec

import com.velrotec.utils.VelroTecUtils

/**
 * Entry point the host app talks to. The host tells the caller-ID module whether the user pays
 * (a paying user sees no ads on the after-call screen) and when it sends the user to the overlay
 * settings screen.
 */
object VelroTec {

    @Volatile
    private var premiumUser = false

    @Volatile
    private var overlaySettingsOpenedAt = 0L

    /** Whether the after-call screen may show ads: only for users who do not pay. */
    internal val showsAds: Boolean get() = !premiumUser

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
        VelroTecUtils.logInfo("Opening overlay settings at $overlaySettingsOpenedAt")
    }
}
