package com.sms.messages.messanger.mmsmessages.util

import androidx.appcompat.app.AppCompatDelegate

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Applies the night mode the user chose (Preferences.nightMode) to every screen of the app.
 */
@Singleton
class NightModeManager @Inject constructor(private val prefs: Preferences) {

    fun updateCurrentTheme() {
        AppCompatDelegate.setDefaultNightMode(
            when (prefs.nightMode.get()) {
                1 -> AppCompatDelegate.MODE_NIGHT_NO
                2 -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }
}
