package com.sms.messages.messanger.mmsmessages.common.util

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import javax.inject.Inject

/**
 * App-level flags (subscription, run count) kept apart from the user's settings. Every instance
 * reads the same SharedPreferences file, so a change made through one instance reaches the listener
 * registered through another.
 */
class PreferencesManager @Inject constructor(context: Context) {

    companion object {
        private const val FILE_NAME = "preferences_manager"
    }

    private val prefs: SharedPreferences =
        (context.applicationContext ?: context).getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * SharedPreferences keeps its listeners weakly, so the registered one is held here until it is
     * unregistered.
     */
    private var listener: SharedPreferences.OnSharedPreferenceChangeListener? = null

    fun isSubscribed(): Boolean = prefs.getBoolean(Constant.PREF_IS_SUBSCRIBED, false)

    fun setSubscribed(value: Boolean) {
        prefs.edit { putBoolean(Constant.PREF_IS_SUBSCRIBED, value) }
    }

    fun putAppRunCount() {
        prefs.edit { putInt(Constant.PREFERENCE_APP_RUN_COUNT, prefs.getInt(Constant.PREFERENCE_APP_RUN_COUNT, 0) + 1) }
    }

    fun registerOnPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        unregisterOnPreferenceChangeListener()
        this.listener = listener
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    fun unregisterOnPreferenceChangeListener() {
        listener?.let(prefs::unregisterOnSharedPreferenceChangeListener)
        listener = null
    }
}
