package com.sms.messages.messanger.mmsmessages.util

import android.content.Context
import android.content.SharedPreferences

/**
 * Simple flags the onboarding and home screens keep (for example whether a screen was already
 * shown). init runs at application start, so getInstance works in every screen.
 */
class PreferenceManager private constructor(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("app_flags", Context.MODE_PRIVATE)

    fun getBoolean(key: String, defValue: Boolean = false): Boolean = prefs.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    companion object {
        @Volatile
        private var instance: PreferenceManager? = null

        @JvmStatic
        fun init(context: Context) {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) instance = PreferenceManager(context.applicationContext)
                }
            }
        }

        @JvmStatic
        fun getInstance(): PreferenceManager =
            instance ?: throw IllegalStateException("PreferenceManager.init(context) was not called")
    }
}
